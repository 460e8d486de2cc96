/*
 * Supplies BenefitsToolFragment builders: each get call returns a new builder bound to the shared
 * app component, so seeded fragments are never shared between requests.
 */
package app.di.fragment;

import javax.inject.Provider;

class BenefitsToolFragmentSubcomponentBuilderProvider
    implements Provider<BenefitsToolFragmentSubcomponentBuilder2> {
  final AppComponent component;

  BenefitsToolFragmentSubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public BenefitsToolFragmentSubcomponentBuilder2 get() {
    BenefitsToolFragmentSubcomponentBuilder builder =
        new BenefitsToolFragmentSubcomponentBuilder(
            component);
    return builder;
  }
}
