/*
 * Holds the app component and a seeded PreEffectiveMemberPrimerActivity, then builds a
 * PrimerMembersInjector from both.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;

final class PreEffectiveMemberPrimerSubcomponentBuilder extends PreEffectiveMemberPrimerBuilder {
    final AppComponent component;

    /**
     * Null until seedInstance runs; the constructed PrimerMembersInjector receives this builder
     * and can read it.
     */
    PreEffectiveMemberPrimerActivity primerActivity;

    @Override
    public PreEffectiveMemberPrimerActivitySubcomponent build() {
        // Refuses to build before an activity is seeded, and names the activity class in the
        // error.
        if (primerActivity == null) {
            throw new IllegalStateException(
                    PreEffectiveMemberPrimerActivity.class.getCanonicalName() + " must be set");
        }
        return new PrimerMembersInjector(component, this);
    }

    @Override
    public void seedInstance(PreEffectiveMemberPrimerActivity instance) {
        this.primerActivity = Preconditions.checkNotNull(instance);
    }

    PreEffectiveMemberPrimerSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
