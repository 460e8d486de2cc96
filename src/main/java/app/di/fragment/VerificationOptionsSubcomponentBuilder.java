package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;

final class VerificationOptionsSubcomponentBuilder
    extends VerificationOptionsFragmentSubcomponentBuilder {
  VerificationOptionsFragment fragment;

  final AppComponent component;

  VerificationOptionsSubcomponentBuilder(AppComponent component) {
    this.component = component;
  }

  /**
   * Fails with IllegalStateException naming VerificationOptionsFragment unless c() ran first. Each
   * call creates a new subcomponent that reads this builder.
   */
  @Override
  public VerificationOptionsSubcomponentFactory b() {
    if (fragment == null) {
      throw new IllegalStateException(VerificationOptionsFragment.class.getCanonicalName() + " must be set");
    }

    return new VerificationOptionsFragmentSubcomponentImpl(component, this);
  }

  @Override
  public void c(VerificationOptionsFragment instance) {
    this.fragment = d.a.f_2.b(instance);
  }
}
