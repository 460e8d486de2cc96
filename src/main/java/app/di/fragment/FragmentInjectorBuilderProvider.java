/*
 * Supplies registration-step fragment builders: each get call returns a new
 * StepFragmentSubcomponentBuilder bound to the stored component.
 */
package app.di.fragment;

import javax.inject.Provider;

class FragmentInjectorBuilderProvider implements Provider<RegistrationStepFragmentBuilder> {

  final AppComponent component;

  FragmentInjectorBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public RegistrationStepFragmentBuilder get() {
    return new StepFragmentSubcomponentBuilder(component);
  }
}
