/*
 * Supplies the search list's presenter for injection: providePresenter has the factory build one
 * bound to the fragment, and Preconditions rejects a null result with an exception.
 */
package com.pelvotro.fepblue.ibt.searchlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchListModule implements Factory<BenefitsSearchListPresenter> {
    public static BenefitsSearchListPresenter providePresenter(SearchListPresenterFactory factory,
                                                               BenefitsSearchListFragment fragment) {
        return Preconditions.checkNotNull(factory.createPresenter(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
