/*
 * Injector type for CsrVerificationFragment; declares nothing itself and takes inject from
 * AndroidInjector.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.csr.CsrVerificationFragment;

import dagger.android.AndroidInjector;

public interface CsrVerificationFragmentSubcomponent extends AndroidInjector<CsrVerificationFragment> {
}
