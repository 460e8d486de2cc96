package com.pelvotro.fepblue.incentives;

import d.a.c_2;

public abstract class IncentivesPresenterFactory implements c_2<IncentivesPresenter> {

    /**
     * The presenter constructor is package-private, so code outside this package creates
     * presenters here.
     */
    public static IncentivesPresenter create(IncentivesView view) {
        return new IncentivesPresenter(view);
    }
}
