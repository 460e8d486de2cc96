/*
 * Builds the injector for an EobVerificationFragment. seedInstance must be called first with a
 * non-null fragment, which Preconditions.checkNotNull enforces. build then checks that a fragment
 * was seeded and throws IllegalStateException if not; otherwise it passes itself to
 * EobVerificationInjector, which copies the fragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;

import dagger.internal.Preconditions;

final class EobVerificationBuilder extends EobVerificationBuilderBase {

  EobVerificationFragment eobVerificationFragment;

  final AppComponent component;

  EobVerificationBuilder(AppComponent component) {
    this.component = component;
  }

  @Override
  public EobVerificationSubcomponentFactory build() {
    if (eobVerificationFragment == null) {
      throw new IllegalStateException(
          EobVerificationFragment.class.getCanonicalName() + " must be set");
    }
    return new EobVerificationInjector(component, this);
  }

  @Override
  public void seedInstance(EobVerificationFragment builderModuleBeingSet) {
    this.eobVerificationFragment = Preconditions.checkNotNull(builderModuleBeingSet);
  }
}
