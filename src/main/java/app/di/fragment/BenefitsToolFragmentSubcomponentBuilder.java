/*
 * Holds the BenefitsToolFragment to inject and, once one is seeded, builds a BenefitsToolInjector
 * from itself and the app component; build throws IllegalStateException naming the fragment's
 * canonical class if seedInstance was never called.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.ibt.BenefitsToolFragment;

final class BenefitsToolFragmentSubcomponentBuilder
    extends BenefitsToolFragmentSubcomponentBuilder2 {
  final AppComponent component;
  BenefitsToolFragment fragment;

  BenefitsToolFragmentSubcomponentBuilder(AppComponent component) {
    super();
    this.component = component;
  }

  @Override
  public BenefitsToolFragmentSubcomponentFactory build() {
    if (fragment == null) {
      throw new IllegalStateException(BenefitsToolFragment.class.getCanonicalName()
          + " must be set");
    }
    return new BenefitsToolInjector(component, this);
  }

  @Override
  public void seedInstance(BenefitsToolFragment instance) {
    this.fragment = Preconditions.checkNotNull(instance);
  }
}
