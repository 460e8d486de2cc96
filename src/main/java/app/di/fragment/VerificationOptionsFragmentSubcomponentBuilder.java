/*
 * Abstract AndroidInjector builder for VerificationOptionsFragment, declaring no members beyond
 * those it inherits.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;

public abstract class VerificationOptionsFragmentSubcomponentBuilder extends AndroidInjector.Builder<VerificationOptionsFragment> { }
