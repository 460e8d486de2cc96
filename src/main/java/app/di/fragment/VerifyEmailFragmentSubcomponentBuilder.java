package app.di.fragment;

final class VerifyEmailFragmentSubcomponentBuilder extends VerifyEmailFragmentBuilderBase {
  com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment fragment;

  final app.di.fragment.AppComponent component;

  VerifyEmailFragmentSubcomponentBuilder(app.di.fragment.AppComponent component) {
    this.component = component;
  }

  @Override
  public void c(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment fragment) {
    this.fragment = d.a.f_2.b(fragment);
  }

  @Override
  public VerifyEmailInjectorFactory b() {
    // This builder has no module; only the fragment is required, and building without it throws
    // IllegalStateException naming the fragment class.
    if (fragment == null) {
      throw new IllegalStateException(com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment.class.getCanonicalName() + " must be set");
    }
    return new VerifyEmailInjectorImpl(component, this);
  }
}
