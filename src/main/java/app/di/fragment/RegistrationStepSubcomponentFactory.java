/*
 * Declares an AndroidInjector whose single inject method accepts a VerifyIdentityFragment.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

public interface RegistrationStepSubcomponentFactory extends AndroidInjector<VerifyIdentityFragment> { }
