package app.di.fragment;

import javax.inject.Provider;

/**
 * Each get creates a new EobVerificationBuilder holding the shared AppComponent, so builders are
 * never reused across injections.
 */
class FragmentSubcomponentBuilderProvider3 implements Provider<EobVerificationBuilderBase> {

  FragmentSubcomponentBuilderProvider3(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public EobVerificationBuilderBase get() {
    return new EobVerificationBuilder(component);
  }

  final AppComponent component;
}
