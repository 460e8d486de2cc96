package app.di.fragment;

class ActivityInjectorProvider implements h.a.a_2<RegistrationBuilderBase> {
    final AppComponent appComponent;

    ActivityInjectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returns a new RegistrationBuilderImpl on every call; nothing is cached between calls.
     */
    @Override
    public RegistrationBuilderBase get() {
        return new RegistrationBuilderImpl(appComponent);
    }
}
