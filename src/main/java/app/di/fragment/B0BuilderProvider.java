/*
 * Supplies the personal-info fragment builder: each get call constructs a new PersonalInfoBuilder
 * wired to the component this provider holds.
 */
package app.di.fragment;

import javax.inject.Provider;

class PersonalInfoBuilderProvider implements Provider<PersonalInfoFragmentBuilder> {

  final AppComponent component;

  PersonalInfoBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PersonalInfoFragmentBuilder get() {
    return new PersonalInfoBuilder(component);
  }
}
