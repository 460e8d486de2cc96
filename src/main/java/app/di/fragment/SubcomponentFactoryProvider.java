/*
 * Each get call returns a new VirtualDoctorContentFragmentBuilder bound to the shared app
 * component, typed as VirtualDoctorContentFragmentSubcomponent, so no builder state carries
 * between requests.
 */
package app.di.fragment;

import javax.inject.Provider;

class SubcomponentFactoryProvider implements Provider<VirtualDoctorContentFragmentSubcomponent> {
  final AppComponent component;

  SubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public VirtualDoctorContentFragmentSubcomponent get() {
    VirtualDoctorContentFragmentBuilder builder = new VirtualDoctorContentFragmentBuilder(component);
    return builder;
  }
}
