package app.di.fragment;

/**
 * Provides a new subcomponent builder.
 */
class VerificationOptionsBuilderProvider implements h.a.a_2<VerificationOptionsFragmentSubcomponentBuilder> {
    final AppComponent component;

    VerificationOptionsBuilderProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call creates a new builder, so seeded fragments stay separate across injections.
     */
    @Override
    public VerificationOptionsFragmentSubcomponentBuilder get() {
        return new VerificationOptionsSubcomponentBuilder(component);
    }
}
