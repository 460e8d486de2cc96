package app.di.fragment;

/**
 * Provides a new subcomponent builder.
 */
class RegistrationStepBuilderProvider implements h.a.a_2<RegistrationStepSubcomponentBuilder2> {
    final AppComponent component;

    RegistrationStepBuilderProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * A new builder per call keeps seeded state separate for every injection.
     */
    @Override
    public RegistrationStepSubcomponentBuilder2 get() {
        return new RegistrationStepSubcomponentBuilder(component);
    }
}
