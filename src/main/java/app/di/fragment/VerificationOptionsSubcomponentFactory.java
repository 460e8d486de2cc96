package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;

/**
 * Typed to VerificationOptionsFragment; declares no members of its own.
 */
public interface VerificationOptionsSubcomponentFactory extends dagger.android.d_2<VerificationOptionsFragment> {
}
