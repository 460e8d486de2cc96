package app.di.fragment;

import javax.inject.Provider;

/**
 * Each get() creates a fresh builder, so no state is shared.
 */
class FragmentInjectorBuilderProvider implements Provider<FragmentInjectorBuilderBase> {

  final AppComponent component;

  FragmentInjectorBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public FragmentInjectorBuilderBase get() {
    return new FragmentInjectorBuilder(component);
  }
}
