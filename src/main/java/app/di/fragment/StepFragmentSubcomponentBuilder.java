/*
 * Collects the FinalStepsFragment, then builds a StepFragmentSubcomponent around it and the app
 * component.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.finalstepsui.FinalStepsFragment;

final class StepFragmentSubcomponentBuilder extends RegistrationStepFragmentBuilder {
  final AppComponent component;

  /**
   * Stays null until seedInstance stores a non-null fragment.
   */
  FinalStepsFragment stepFragment;

  @Override
  public RegistrationStepSubcomponent build() {
    // Building before seeding fails here, with the fragment's canonical class name in the message.
    if (stepFragment == null) {
      throw new IllegalStateException(FinalStepsFragment.class.getCanonicalName()
          + " must be set");
    }
    return new StepFragmentSubcomponent(component, this);
  }

  @Override
  public void seedInstance(FinalStepsFragment instance) {
    this.stepFragment = Preconditions.checkNotNull(instance);
  }

  StepFragmentSubcomponentBuilder(AppComponent appComponent) {
    this.component = appComponent;
  }
}
