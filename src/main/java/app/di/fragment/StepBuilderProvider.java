/*
 * Produces a new VirtualDoctorSubcomponentBuilderImpl bound to the shared AppComponent on every
 * get, so each injection starts from a fresh builder.
 */
package app.di.fragment;

import javax.inject.Provider;

class StepBuilderProvider implements Provider<VirtualDoctorSubcomponentBuilder> {
  final AppComponent component;

  StepBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public VirtualDoctorSubcomponentBuilder get() {
    return new VirtualDoctorSubcomponentBuilderImpl(component);
  }
}
