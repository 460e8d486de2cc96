/*
 * Returns a new RegistrationBuilderImpl, bound to the shared AppComponent, on every get() call,
 * exposed as a RegistrationActivitySubcomponentFactory provider.
 */
package app.di.fragment;

import javax.inject.Provider;

class ActivityInjectorProvider implements Provider<RegistrationActivitySubcomponentFactory> {
    final AppComponent appComponent;

    ActivityInjectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RegistrationActivitySubcomponentFactory get() {
        return new RegistrationBuilderImpl(appComponent);
    }
}
