/*
 * Injector interface for VerificationOptionsFragment;
 * VerificationOptionsSubcomponentBuilder.build() declares it as its return type.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;

public interface VerificationOptionsSubcomponentFactory extends AndroidInjector<VerificationOptionsFragment> {
}
