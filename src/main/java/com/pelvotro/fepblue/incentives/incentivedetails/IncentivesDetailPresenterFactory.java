package com.pelvotro.fepblue.incentives.incentivedetails;

import d.a.c_2;

public abstract class IncentivesDetailPresenterFactory implements c_2<IncentivesDetailPresenter> {
    /**
     * Each call returns a new presenter bound to the given view.
     */
    public static IncentivesDetailPresenter create(IncentivesDetailView v) {
        return new IncentivesDetailPresenter(v);
    }
}
