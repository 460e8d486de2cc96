/*
 * Presenter that forwards a restart of the final steps to its view, which then shows the terms
 * step.
 */
package com.pelvotro.fepblue.registration.steps.finalstepsui;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

public class FinalStepsPresenter extends BaseLifecycleHandler<FinalStepsView> implements LifecycleHandler {

    FinalStepsPresenter(FinalStepsView view) {
        super(view);
    }

    public void showTermsStep() {
        view.showTermsAndConditions();
    }
}
