/*
 * Gathers a RegistrationActivity and a RegistrationStepsModule, then builds a
 * RegistrationComponentImpl that reads both from this builder.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.RegistrationStepsModule;

import dagger.internal.Preconditions;

final class RegistrationBuilderImpl extends RegistrationActivitySubcomponentFactory {
  final AppComponent component;
  RegistrationStepsModule module;
  RegistrationActivity activity;

  RegistrationBuilderImpl(AppComponent component) {
    this.component = component;
  }

  @Override
  public RegistrationActivitySubcomponent build() {
    // The module is optional. When absent, build creates a default RegistrationStepsModule, so the
    // activity is the only required input.
    if (module == null) {
      this.module = new RegistrationStepsModule();
    }
    // The default module is already assigned by this point. A build that fails here still leaves
    // the builder holding it, and no component is created.
    if (activity == null) {
      throw new IllegalStateException(RegistrationActivity.class.getCanonicalName() + " must be set");
    }
    return new RegistrationComponentImpl(component, this);
  }

  @Override
  public void seedInstance(RegistrationActivity instance) {
    this.activity = Preconditions.checkNotNull(instance);
  }
}
