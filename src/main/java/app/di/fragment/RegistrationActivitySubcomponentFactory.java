/*
 * Abstract builder for the RegistrationActivity injector; create seeds the activity, then calls
 * build.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

public abstract class RegistrationActivitySubcomponentFactory
		extends AndroidInjector.Builder<RegistrationActivity> {
}
