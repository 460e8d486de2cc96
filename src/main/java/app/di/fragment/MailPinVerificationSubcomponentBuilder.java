package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;

final class MailPinVerificationSubcomponentBuilder
    extends MailPinVerificationFragmentBuilderBase {
  MailPinVerificationFragment fragment;

  final AppComponent component;

  MailPinVerificationSubcomponentBuilder(AppComponent component) {
    this.component = component;
  }

  /**
   * Throws IllegalStateException naming MailPinVerificationFragment unless c() stored a fragment
   * first. Every call returns a new subcomponent sharing this builder.
   */
  @Override
  public MailPinVerificationInjectorFactory b() {
    if (fragment == null) {
      throw new IllegalStateException(MailPinVerificationFragment.class.getCanonicalName() + " must be set");
    }

    return new MailPinVerificationFragmentSubcomponentImpl(component, this);
  }

  @Override
  public void c(MailPinVerificationFragment instance) {
    this.fragment = d.a.f_2.b(instance);
  }
}
