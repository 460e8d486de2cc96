package app.di.fragment;

// Hands out a fresh FAQ entry fragment injector builder on every call.
class FaqEntryBuilderProvider implements h.a.a_2<FaqEntryBuilderBase> {
  /**
   * Every builder handed out shares this same component.
   */
  final app.di.fragment.AppComponent component;

  FaqEntryBuilderProvider(app.di.fragment.AppComponent component) {
    this.component = component;
  }

  @Override
  public FaqEntryBuilderBase get() {
    return new FaqEntryFragmentSubcomponentBuilder(component);
  }
}
