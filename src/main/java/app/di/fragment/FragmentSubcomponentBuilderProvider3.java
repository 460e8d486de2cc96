package app.di.fragment;

import h.a.a_2;

/**
 * Provider of the builder registered for EobVerificationFragment.
 */
class FragmentSubcomponentBuilderProvider3 implements a_2<EobVerificationBuilderBase> {

  FragmentSubcomponentBuilderProvider3(AppComponent appComponent) {
    component = appComponent;
  }

  /**
   * Returns a new builder on every call; nothing is cached.
   */
  @Override
  public EobVerificationBuilderBase get() {
    return new EobVerificationBuilder(component);
  }

  final AppComponent component;
}
