/*
 * Hands out a new RegistrationStepSubcomponentBuilder, typed as
 * RegistrationStepSubcomponentBuilder2, sharing one app component.
 */
package app.di.fragment;

import javax.inject.Provider;

/**
 * Provides a new subcomponent builder.
 */
class RegistrationStepBuilderProvider implements Provider<RegistrationStepSubcomponentBuilder2> {
    final AppComponent component;

    RegistrationStepBuilderProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Every call creates a separate builder, so callers never share seeded state.
     */
    @Override
    public RegistrationStepSubcomponentBuilder2 get() {
        return new RegistrationStepSubcomponentBuilder(component);
    }
}
