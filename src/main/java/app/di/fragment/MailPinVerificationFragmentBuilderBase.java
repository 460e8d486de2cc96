/*
 * Abstract AndroidInjector.Builder for MailPinVerificationFragment; it adds no members and leaves
 * build() and seedInstance() to subclasses.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;

import dagger.android.AndroidInjector;

public abstract class MailPinVerificationFragmentBuilderBase extends AndroidInjector.Builder<MailPinVerificationFragment> { }
