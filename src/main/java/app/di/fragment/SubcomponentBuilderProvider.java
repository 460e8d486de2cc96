/*
 * Creates a new CsrVerificationSubcomponentBuilderImpl per get, sharing only the AppComponent
 * reference, so builder state never carries over between requests.
 */
package app.di.fragment;

import javax.inject.Provider;

class SubcomponentBuilderProvider implements Provider<CsrVerificationSubcomponentBuilder> {
  final AppComponent component;

  SubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public CsrVerificationSubcomponentBuilder get() {
    return new CsrVerificationSubcomponentBuilderImpl(component);
  }
}
