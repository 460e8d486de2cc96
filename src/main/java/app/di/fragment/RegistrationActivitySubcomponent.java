/*
 * Declares an injector whose one inherited inject method accepts a RegistrationActivity.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.RegistrationActivity;

import dagger.android.AndroidInjector;

public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
}
