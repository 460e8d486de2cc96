/*
 * Each get call returns a new CreateUserFragmentBuilder tied to the held component, so builder
 * state is not reused between injections.
 */
package app.di.fragment;

import javax.inject.Provider;

class CreateUserBuilderProvider implements Provider<CreateUserFragmentBuilderBase> {

  final AppComponent component;

  CreateUserBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public CreateUserFragmentBuilderBase get() {
    return new CreateUserFragmentBuilder(component);
  }
}
