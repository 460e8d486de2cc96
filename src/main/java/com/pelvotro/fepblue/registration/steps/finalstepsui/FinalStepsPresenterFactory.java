/*
 * Builds a FinalStepsPresenter for a given view through a static call, since that presenter's
 * constructor is package-private.
 */
package com.pelvotro.fepblue.registration.steps.finalstepsui;

import dagger.internal.Factory;

public abstract class FinalStepsPresenterFactory implements Factory<FinalStepsPresenter> {

    public static FinalStepsPresenter createPresenter(FinalStepsView view) {
        return new FinalStepsPresenter(view);
    }
}
