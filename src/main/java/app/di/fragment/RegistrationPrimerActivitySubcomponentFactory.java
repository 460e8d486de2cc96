/*
 * Declares an AndroidInjector whose inject method takes a RegistrationPrimerActivity instead of a
 * fragment.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.registration.primer.RegistrationPrimerActivity;

public interface RegistrationPrimerActivitySubcomponentFactory extends AndroidInjector<RegistrationPrimerActivity> { }
