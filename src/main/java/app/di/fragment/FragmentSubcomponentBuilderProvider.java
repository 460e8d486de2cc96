/*
 * Returns a new SearchListFragmentBuilderImpl tied to the shared AppComponent on each get, giving
 * every search-list injection its own fresh builder.
 */
package app.di.fragment;

class FragmentSubcomponentBuilderProvider implements javax.inject.Provider<BenefitsSearchListFragmentSubcomponentFactory> {
    final AppComponent component;

    FragmentSubcomponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public BenefitsSearchListFragmentSubcomponentFactory get() {
        return new SearchListFragmentBuilderImpl(this.component);
    }
}
