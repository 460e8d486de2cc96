/*
 * Dagger Android injector contract whose injection target is CreateUserFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;

import dagger.android.AndroidInjector;

public interface CreateUserInjectorFactory extends AndroidInjector<CreateUserFragment> {}
