/*
 * Provides mail-PIN verification builders; every get call constructs a separate
 * MailPinVerificationSubcomponentBuilder around the same component, so no builder is reused.
 */
package app.di.fragment;

import javax.inject.Provider;

class MailPinVerificationBuilderProvider implements Provider<MailPinVerificationFragmentBuilderBase> {

  final AppComponent component;

  MailPinVerificationBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public MailPinVerificationFragmentBuilderBase get() {
    return new MailPinVerificationSubcomponentBuilder(component);
  }
}
