/*
 * Returns a new BenefitsToolMainSubcomponentBuilder tied to the shared AppComponent on every get
 * call, so each injection starts from an unseeded builder.
 */
package app.di.fragment;

class BenefitsToolMainBuilderProvider implements javax.inject.Provider<BenefitsToolMainSubcomponentBuilder2> {
    final AppComponent component;

    BenefitsToolMainBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public BenefitsToolMainSubcomponentBuilder2 get() {
        return new BenefitsToolMainSubcomponentBuilder(this.component);
    }
}
