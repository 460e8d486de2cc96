/*
 * Holds the VerifyIdentityFragment to inject in its step field and builds a
 * RegistrationStepInjector from itself and the app component; build throws IllegalStateException
 * while step is unset.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

final class RegistrationStepSubcomponentBuilder extends RegistrationStepSubcomponentBuilder2 {
  final AppComponent component;
  VerifyIdentityFragment step;

  RegistrationStepSubcomponentBuilder(AppComponent component) {
    super();
    this.component = component;
  }

  @Override
  public RegistrationStepSubcomponentFactory build() {
    if (step == null) {
      throw new IllegalStateException(VerifyIdentityFragment.class.getCanonicalName()
          + " must be set");
    }
    return new RegistrationStepInjector(component, this);
  }

  @Override
  public void seedInstance(VerifyIdentityFragment instance) {
    // checkNotNull rejects null, so seedInstance never stores null in step.
    this.step = Preconditions.checkNotNull(instance);
  }
}
