/*
 * Returns a fresh IncentivesDetailFragmentSubcomponentBuilder, typed as
 * IncentivesFragmentSubcomponentBuilderBase, on every get, each tied to the shared AppComponent.
 */
package app.di.fragment;

import javax.inject.Provider;

class SubcomponentBuilderProvider22 implements Provider<IncentivesFragmentSubcomponentBuilderBase> {
  final AppComponent component;

  SubcomponentBuilderProvider22(final AppComponent component) {
    this.component = component;
  }

  @Override
  public IncentivesFragmentSubcomponentBuilderBase get() {
    return new IncentivesDetailFragmentSubcomponentBuilder(component);
  }
}
