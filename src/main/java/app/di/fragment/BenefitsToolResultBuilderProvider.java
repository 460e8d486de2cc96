/*
 * Each get() returns a new result-fragment subcomponent builder tied to the AppComponent stored at
 * construction, so no builder is shared between calls.
 */
package app.di.fragment;

import javax.inject.Provider;

class BenefitsToolResultBuilderProvider implements Provider<BenefitsToolResultSubcomponentBuilder> {
  final AppComponent component;

  @Override
  public BenefitsToolResultSubcomponentBuilder get() {
    return new BenefitsToolResultFragmentSubcomponentBuilder(component);
  }

  BenefitsToolResultBuilderProvider(AppComponent component) {
    this.component = component;
  }
}
