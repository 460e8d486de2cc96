/*
 * Abstract AndroidInjector.Builder for VerifyIdentityFragment, where create(fragment) seeds the
 * fragment and then builds its injector.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import dagger.android.AndroidInjector;

public abstract class RegistrationStepSubcomponentBuilder2 extends AndroidInjector.Builder<VerifyIdentityFragment> {
}
