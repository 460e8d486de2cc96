/*
 * Returns a newly constructed PreEffectiveMemberPrimerSubcomponentBuilder on each get call, so
 * every request receives its own builder, sharing only the stored component.
 */
package app.di.fragment;

import javax.inject.Provider;

class PreEffectiveMemberPrimerBuilderProvider implements Provider<PreEffectiveMemberPrimerBuilder> {

  final AppComponent component;

  PreEffectiveMemberPrimerBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PreEffectiveMemberPrimerBuilder get() {
    return new PreEffectiveMemberPrimerSubcomponentBuilder(component);
  }
}
