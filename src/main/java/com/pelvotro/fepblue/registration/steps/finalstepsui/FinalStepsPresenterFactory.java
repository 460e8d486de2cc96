package com.pelvotro.fepblue.registration.steps.finalstepsui;

import d.a.c_2;

public abstract class FinalStepsPresenterFactory implements c_2<FinalStepsPresenter> {

    /**
     * Public entry point, since the presenter constructor is package-private.
     */
    public static FinalStepsPresenter createPresenter(FinalStepsView view) {
        return new FinalStepsPresenter(view);
    }
}
