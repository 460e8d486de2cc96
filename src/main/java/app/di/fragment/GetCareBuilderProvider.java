/*
 * Returns a new GetCareBuilderImpl per get, so each GetCareFragment injection starts from an
 * unseeded builder.
 */
package app.di.fragment;

import javax.inject.Provider;

class GetCareBuilderProvider implements Provider<GetCareFragmentSubcomponentFactory> {
  final AppComponent component;

  GetCareBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public GetCareFragmentSubcomponentFactory get() {
    return new GetCareBuilderImpl(component);
  }
}
