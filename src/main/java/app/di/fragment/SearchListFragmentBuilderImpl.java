/*
 * Gathers the BenefitsSearchListFragment to inject and an optional SearchListPresenterFactory,
 * then builds a SearchListComponentImpl that copies both.
 */
package app.di.fragment;

import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;
import com.pelvotro.fepblue.ibt.searchlist.SearchListPresenterFactory;

import dagger.internal.Preconditions;

final class SearchListFragmentBuilderImpl extends BenefitsSearchListFragmentSubcomponentFactory {
    final AppComponent component;
    SearchListPresenterFactory module;
    BenefitsSearchListFragment fragment;

    SearchListFragmentBuilderImpl(AppComponent component) {
        this.component = component;
    }

    @Override
    public BenefitsSearchListFragmentSubcomponent build() {
        // The module is optional. Leaving it unset makes build create a new
        // SearchListPresenterFactory, so only the fragment must be seeded.
        if (module == null) {
            this.module = new SearchListPresenterFactory();
        }

        // The default module is assigned before this check. An unseeded fragment therefore throws
        // IllegalStateException naming the class, yet leaves the builder holding the new module,
        // and no component is created.
        if (fragment == null) {
            throw new IllegalStateException(BenefitsSearchListFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchListComponentImpl(component, this);
    }

    @Override
    public void seedInstance(BenefitsSearchListFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
    }
}
