package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentity.options.VerificationOptionsFragment;

/**
 * Fixes the generic type to VerificationOptionsFragment and adds no members.
 */
public abstract class VerificationOptionsFragmentSubcomponentBuilder extends dagger.android.b_2<VerificationOptionsFragment> { }
