/*
 * Static factory that builds a BenefitsToolDetailPresenter attached to the given detail view.
 */
package com.pelvotro.fepblue.ibt.details;

import dagger.internal.Factory;

public abstract class BenefitsToolDetailPresenterModule implements Factory<BenefitsToolDetailPresenter> {

    public static BenefitsToolDetailPresenter createPresenter(BenefitsToolDetailView view) {
        return new BenefitsToolDetailPresenter(view);
    }
}
