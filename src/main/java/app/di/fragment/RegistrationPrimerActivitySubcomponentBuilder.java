/*
 * Abstract AndroidInjector.Builder for RegistrationPrimerActivity, where create(activity) seeds
 * the activity and then builds its injector.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.primer.RegistrationPrimerActivity;

import dagger.android.AndroidInjector;

public abstract class RegistrationPrimerActivitySubcomponentBuilder extends AndroidInjector.Builder<RegistrationPrimerActivity> {
}
