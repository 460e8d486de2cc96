/*
 * Each get call returns a new RxCostCalculatorSubcomponentBuilder bound to the shared
 * AppComponent, so no builder state carries over between injections.
 */
package app.di.fragment;

import javax.inject.Provider;

class ActivitySubcomponentBuilderProvider implements Provider<RxCostCalculatorSubcomponentBuilder2> {

  ActivitySubcomponentBuilderProvider(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public RxCostCalculatorSubcomponentBuilder2 get() {
    return new RxCostCalculatorSubcomponentBuilder(component);
  }

  final AppComponent component;
}
