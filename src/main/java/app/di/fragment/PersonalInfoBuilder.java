/*
 * Builds PersonalInfoInjector for a PersonalInfoFragment. seedInstance stores the fragment after
 * Preconditions.checkNotNull rejects null. build throws IllegalStateException until a fragment is
 * seeded, then passes this builder and the component to the injector.
 */
package app.di.fragment;

import com.pelvotro.fepblue.registration.steps.personalinfo.PersonalInfoFragment;

import dagger.internal.Preconditions;

final class PersonalInfoBuilder extends PersonalInfoFragmentBuilder {

  PersonalInfoFragment personalInfoFragment;

  final AppComponent component;

  PersonalInfoBuilder(AppComponent component) {
    this.component = component;
  }

  @Override
  public PersonalInfoSubcomponent build() {
    if (personalInfoFragment == null) {
      throw new IllegalStateException(
          PersonalInfoFragment.class.getCanonicalName() + " must be set");
    }
    return new PersonalInfoInjector(component, this);
  }

  @Override
  public void seedInstance(PersonalInfoFragment builderModuleBeingSet) {
    this.personalInfoFragment = Preconditions.checkNotNull(builderModuleBeingSet);
  }
}
