package app.di.fragment;

class BenefitsToolResultBuilderProvider implements h.a.a_2<BenefitsToolResultSubcomponentBuilder> {
  final AppComponent component;

  /**
   * Returns a new builder on each get(), so no fragment is shared between requests.
   */
  @Override
  public BenefitsToolResultSubcomponentBuilder get() {
    return new BenefitsToolResultFragmentSubcomponentBuilder(component);
  }

  BenefitsToolResultBuilderProvider(AppComponent component) {
    this.component = component;
  }
}
