package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

/**
 * Declares no members; it only fixes its base type to RegistrationActivity.
 */
public abstract class RegistrationActivitySubcomponentFactory
		extends dagger.android.b_2<RegistrationActivity> {
}
