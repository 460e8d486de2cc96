package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

/**
 * Typed on VerifyIdentityFragment despite its name, and adds no members.
 */
public interface RegistrationStepSubcomponentFactory extends dagger.android.d_2<VerifyIdentityFragment> { }
