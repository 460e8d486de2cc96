/*
 * Contract through which FinalStepsPresenter asks its view to show the terms step.
 */
package com.pelvotro.fepblue.registration.steps.finalstepsui;

import app.mvp.contract.MvpView;

public interface FinalStepsView extends MvpView {

    /**
     * Show terms and conditions.
     */
    void showTermsAndConditions();
}
