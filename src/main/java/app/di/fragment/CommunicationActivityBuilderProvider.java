/*
 * Hands out communication activity subcomponent builders: every get call returns a fresh
 * CommunicationActivitySubcomponentBuilder bound to the stored component, so no builder state
 * carries over between requests.
 */
package app.di.fragment;

import javax.inject.Provider;

class CommunicationActivityBuilderProvider implements Provider<CommunicationActivitySubcomponentBuilderBase> {

  final AppComponent component;

  CommunicationActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public CommunicationActivitySubcomponentBuilderBase get() {
    return new CommunicationActivitySubcomponentBuilder(component);
  }
}
