/*
 * Abstract AndroidInjector.Builder whose seed and build target are fixed to
 * CsrVerificationFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;

import dagger.android.AndroidInjector;

public abstract class CsrVerificationSubcomponentBuilder extends AndroidInjector.Builder<CsrVerificationFragment> {
}
