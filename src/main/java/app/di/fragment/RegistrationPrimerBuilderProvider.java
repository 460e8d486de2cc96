/*
 * Creates a new RegistrationPrimerBuilderImpl on every get. Each one shares only the AppComponent
 * reference, so a seeded activity never carries over to the next request.
 */
package app.di.fragment;

import javax.inject.Provider;

class RegistrationPrimerBuilderProvider implements Provider<RegistrationPrimerActivitySubcomponentBuilder> {
  final AppComponent component;

  RegistrationPrimerBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public RegistrationPrimerActivitySubcomponentBuilder get() {
    return new RegistrationPrimerBuilderImpl(component);
  }
}
