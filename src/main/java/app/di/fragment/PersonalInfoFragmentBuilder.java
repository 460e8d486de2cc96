/*
 * Abstract AndroidInjector builder for PersonalInfoFragment; seeding and building are left to a
 * subclass.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;

import dagger.android.AndroidInjector;

public abstract class PersonalInfoFragmentBuilder extends AndroidInjector.Builder<PersonalInfoFragment> {}
