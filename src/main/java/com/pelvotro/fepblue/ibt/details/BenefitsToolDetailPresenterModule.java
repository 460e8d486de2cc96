package com.pelvotro.fepblue.ibt.details;

import d.a.c_2;

public abstract class BenefitsToolDetailPresenterModule implements c_2<BenefitsToolDetailPresenter> {

    /**
     * Factory method. Each call returns a new presenter bound to the given view.
     */
    public static BenefitsToolDetailPresenter createPresenter(BenefitsToolDetailView view) {
        return new BenefitsToolDetailPresenter(view);
    }
}
