/*
 * Supplies RememberDeviceFragmentSubcomponentBuilder instances, typed as
 * RememberDeviceFragmentSubcomponentBuilder2, all bound to one app component.
 */
package app.di.fragment;

import javax.inject.Provider;

/**
 * Provides a new subcomponent builder.
 */
class RememberDeviceBuilderProvider implements Provider<RememberDeviceFragmentSubcomponentBuilder2> {
    final AppComponent component;

    RememberDeviceBuilderProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a distinct builder, so no seeded fragment carries over between uses.
     */
    @Override
    public RememberDeviceFragmentSubcomponentBuilder2 get() {
        return new RememberDeviceFragmentSubcomponentBuilder(component);
    }
}
