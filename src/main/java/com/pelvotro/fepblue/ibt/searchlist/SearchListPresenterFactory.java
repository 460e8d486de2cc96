/*
 * Makes a new BenefitsSearchListPresenter bound to the given view on each call.
 */
package com.pelvotro.fepblue.ibt.searchlist;

public class SearchListPresenterFactory {
    BenefitsSearchListPresenter createPresenter(BenefitsSearchListView view) {
        return new BenefitsSearchListPresenter(view);
    }
}
