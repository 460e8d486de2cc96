/*
 * Collects the CsrVerificationFragment to inject and turns it into a CsrVerificationInjectorImpl,
 * refusing to build until a fragment is seeded.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;

final class CsrVerificationSubcomponentBuilderImpl extends CsrVerificationSubcomponentBuilder {
  final AppComponent component;
  CsrVerificationFragment fragment;

  CsrVerificationSubcomponentBuilderImpl(final AppComponent component) {
    this.component = component;
  }

  @Override
  public CsrVerificationFragmentSubcomponent build() {
    // A build without seedInstance fails here with IllegalStateException instead of producing an
    // injector with no fragment.
    if (fragment == null) {
      throw new IllegalStateException(CsrVerificationFragment.class.getCanonicalName() + " must be set");
    }
    return new CsrVerificationInjectorImpl(component, this);
  }

  @Override
  public void seedInstance(final CsrVerificationFragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
  }
}
