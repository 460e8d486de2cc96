package app.di.fragment;

import javax.inject.Provider;

// Hands out a fresh plan fragment injector builder on every call.
class MyPlanBuilderProvider implements Provider<MyPlanBuilderBase> {
  /**
   * Every builder handed out shares this same component.
   */
  final app.di.fragment.AppComponent component;

  MyPlanBuilderProvider(app.di.fragment.AppComponent component) {
    this.component = component;
  }

  @Override
  public MyPlanBuilderBase get() {
    return new MyPlanFragmentSubcomponentBuilder(component);
  }
}
