/*
 * Holds the MailPinVerificationFragment that the fragment's subcomponent is built around; build()
 * hands that subcomponent the shared AppComponent and this builder.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;

final class MailPinVerificationSubcomponentBuilder
    extends MailPinVerificationFragmentBuilderBase {
  MailPinVerificationFragment fragment;

  final AppComponent component;

  MailPinVerificationSubcomponentBuilder(AppComponent component) {
    this.component = component;
  }

  /**
   * Throws IllegalStateException naming MailPinVerificationFragment unless seedInstance() stored a fragment
   * first. Every call returns a new subcomponent sharing this builder.
   */
  @Override
  public MailPinVerificationInjectorFactory build() {
    if (fragment == null) {
      throw new IllegalStateException(MailPinVerificationFragment.class.getCanonicalName() + " must be set");
    }

    return new MailPinVerificationFragmentSubcomponentImpl(component, this);
  }

  @Override
  public void seedInstance(MailPinVerificationFragment instance) {
    // checkNotNull throws NullPointerException on null, so after a successful call the field is
    // non-null; calling again replaces the earlier fragment.
    this.fragment = Preconditions.checkNotNull(instance);
  }
}
