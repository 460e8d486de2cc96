/*
 * Produces TermsAndConditionsFragmentSubcomponentBuilder objects, exposed through the
 * TermsAndConditionsFragmentSubcomponentBuilderBase type, for the stored app component.
 */
package app.di.fragment;

import javax.inject.Provider;

/**
 * Provides a new subcomponent builder.
 */
class TermsAndConditionsBuilderProvider implements Provider<TermsAndConditionsFragmentSubcomponentBuilderBase> {
    final AppComponent component;

    TermsAndConditionsBuilderProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * A fresh builder per call keeps separate injection requests from sharing builder state.
     */
    @Override
    public TermsAndConditionsFragmentSubcomponentBuilderBase get() {
        return new TermsAndConditionsFragmentSubcomponentBuilder(component);
    }
}
