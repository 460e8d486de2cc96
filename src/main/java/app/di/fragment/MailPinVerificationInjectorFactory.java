/*
 * Dagger Android injector contract whose injection target is MailPinVerificationFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin.MailPinVerificationFragment;

import dagger.android.AndroidInjector;

public interface MailPinVerificationInjectorFactory extends AndroidInjector<MailPinVerificationFragment> {}
