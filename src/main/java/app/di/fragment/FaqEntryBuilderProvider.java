package app.di.fragment;

import javax.inject.Provider;

// Hands out a fresh FAQ entry fragment injector builder on every call.
class FaqEntryBuilderProvider implements Provider<FaqEntryFragmentSubcomponentBuilder> {
  /**
   * Every builder handed out shares this same component.
   */
  final app.di.fragment.AppComponent component;

  FaqEntryBuilderProvider(app.di.fragment.AppComponent component) {
    this.component = component;
  }

  @Override
  public FaqEntryFragmentSubcomponentBuilder get() {
    return new FaqEntryBuilder(component);
  }
}
