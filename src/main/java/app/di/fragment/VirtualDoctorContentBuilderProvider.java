/*
 * Returns a new MessagesSubcomponentBuilderImpl, bound to the shared AppComponent, on every get()
 * call, exposed as a MessagesBuilderBase provider.
 */
package app.di.fragment;

import javax.inject.Provider;

class VirtualDoctorContentBuilderProvider implements Provider<MessagesBuilderBase> {
    final AppComponent appComponent;

    VirtualDoctorContentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public MessagesBuilderBase get() {
        return new MessagesSubcomponentBuilderImpl(appComponent);
    }
}
