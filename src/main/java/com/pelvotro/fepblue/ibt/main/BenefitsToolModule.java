/*
 * Builds a BenefitsToolPresenter attached to the given view.
 */
package com.pelvotro.fepblue.ibt.main;

public class BenefitsToolModule {

    BenefitsToolPresenter providePresenter(BenefitsToolMainView view) {
        return new BenefitsToolPresenter(view);
    }
}
