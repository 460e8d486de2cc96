package app.di.fragment;

class VirtualDoctorContentBuilderProvider implements h.a.a_2<MessagesBuilderBase> {
    final AppComponent appComponent;

    VirtualDoctorContentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returns a new builder bound to appComponent on every call; nothing is cached between calls.
     */
    @Override
    public MessagesBuilderBase get() {
        return new MessagesSubcomponentBuilderImpl(appComponent);
    }
}
