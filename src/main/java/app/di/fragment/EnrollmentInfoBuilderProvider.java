/*
 * Each get() creates a new EnrollmentInfo subcomponent builder bound to the stored AppComponent,
 * so no builder is shared between calls.
 */
package app.di.fragment;

import javax.inject.Provider;

class EnrollmentInfoBuilderProvider implements Provider<EnrollmentInfoBuilderBase> {
  final AppComponent component;

  @Override
  public EnrollmentInfoBuilderBase get() {
    return new EnrollmentInfoFragmentSubcomponentBuilder(component);
  }

  EnrollmentInfoBuilderProvider(AppComponent component) {
    this.component = component;
  }
}
