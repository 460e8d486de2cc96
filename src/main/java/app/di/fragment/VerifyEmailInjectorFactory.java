/*
 * Dagger Android injector contract whose injection target is VerifyEmailFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;

import dagger.android.AndroidInjector;

public interface VerifyEmailInjectorFactory extends AndroidInjector<VerifyEmailFragment> {}
