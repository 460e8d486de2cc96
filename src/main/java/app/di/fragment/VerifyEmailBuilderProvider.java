/*
 * Each get call yields a new VerifyEmailFragmentSubcomponentBuilder over the held component, typed
 * as VerifyEmailFragmentBuilderBase.
 */
package app.di.fragment;

import javax.inject.Provider;

class VerifyEmailBuilderProvider implements Provider<VerifyEmailFragmentBuilderBase> {

  final AppComponent component;

  VerifyEmailBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public VerifyEmailFragmentBuilderBase get() {
    return new VerifyEmailFragmentSubcomponentBuilder(component);
  }
}
