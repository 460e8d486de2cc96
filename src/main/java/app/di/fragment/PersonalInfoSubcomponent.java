/*
 * Injector contract for PersonalInfoFragment with nothing beyond the inherited inject.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;

import dagger.android.AndroidInjector;

public interface PersonalInfoSubcomponent extends AndroidInjector<PersonalInfoFragment> {
}
