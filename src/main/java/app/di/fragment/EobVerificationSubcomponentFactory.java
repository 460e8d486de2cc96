/*
 * Narrows AndroidInjector to EobVerificationFragment, adding no members of its own.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;

import dagger.android.AndroidInjector;

public interface EobVerificationSubcomponentFactory extends AndroidInjector<EobVerificationFragment> {
}
