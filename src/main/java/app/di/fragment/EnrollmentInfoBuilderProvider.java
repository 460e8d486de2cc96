package app.di.fragment;

class EnrollmentInfoBuilderProvider implements h.a.a_2<EnrollmentInfoBuilderBase> {
  final AppComponent component;

  /**
   * Each get() returns a new builder, so fragment state is never shared.
   */
  @Override
  public EnrollmentInfoBuilderBase get() {
    return new EnrollmentInfoFragmentSubcomponentBuilder(component);
  }

  EnrollmentInfoBuilderProvider(AppComponent component) {
    this.component = component;
  }
}
