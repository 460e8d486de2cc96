package app.di.fragment;

import javax.inject.Provider;

/**
 * Each get returns a new IncentivesDetailSubcomponentBuilder tied to the shared AppComponent, so
 * no builder state is reused between injections.
 */
class FragmentSubcomponentBuilderProvider2 implements Provider<IncentivesDetailSubcomponentBuilder2> {

  FragmentSubcomponentBuilderProvider2(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public IncentivesDetailSubcomponentBuilder2 get() {
    return new IncentivesDetailSubcomponentBuilder(component);
  }

  final AppComponent component;
}
