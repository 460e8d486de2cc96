/*
 * Hands out a new FindProviderFragmentBuilderImpl bound to the shared AppComponent on every get,
 * so builder state never carries over between injections.
 */
package app.di.fragment;

import javax.inject.Provider;

class FindProviderBuilderProvider implements Provider<FindProviderFragmentBuilder> {
  final AppComponent component;

  FindProviderBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public FindProviderFragmentBuilder get() {
    return new FindProviderFragmentBuilderImpl(component);
  }
}
