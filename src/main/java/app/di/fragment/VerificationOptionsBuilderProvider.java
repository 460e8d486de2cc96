/*
 * Creates VerificationOptionsSubcomponentBuilder objects, returned as
 * VerificationOptionsFragmentSubcomponentBuilder, each tied to the stored app component.
 */
package app.di.fragment;

import javax.inject.Provider;

/**
 * Provides a new subcomponent builder.
 */
class VerificationOptionsBuilderProvider implements Provider<VerificationOptionsFragmentSubcomponentBuilder> {
    final AppComponent component;

    VerificationOptionsBuilderProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Never returns the same builder twice; each get call constructs a new one.
     */
    @Override
    public VerificationOptionsFragmentSubcomponentBuilder get() {
        return new VerificationOptionsSubcomponentBuilder(component);
    }
}
