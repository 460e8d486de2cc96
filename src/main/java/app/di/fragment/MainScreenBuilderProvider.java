/*
 * Each get call creates a new MainScreenActivitySubcomponentBuilder holding the component,
 * returned as a MainScreenSubcomponentBuilder.
 */
package app.di.fragment;

import javax.inject.Provider;

class MainScreenBuilderProvider implements Provider<MainScreenSubcomponentBuilder> {

  final AppComponent component;

  MainScreenBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public MainScreenSubcomponentBuilder get() {
    return new MainScreenActivitySubcomponentBuilder(component);
  }
}
