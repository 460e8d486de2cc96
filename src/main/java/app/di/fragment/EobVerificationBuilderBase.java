/*
 * Abstract builder type that EobVerificationBuilder extends to produce injectors for
 * EobVerificationFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.eob.EobVerificationFragment;

import dagger.android.AndroidInjector;

public abstract class EobVerificationBuilderBase
    extends AndroidInjector.Builder<EobVerificationFragment> {
}
