/*
 * Steps presenter that only passes its view to BaseLifecycleHandler and adds no behaviour of its
 * own.
 */
package com.pelvotro.fepblue.registration.steps;

import app.mvp.base.BaseLifecycleHandler;

public class RegistrationStepsPresenterImpl extends BaseLifecycleHandler<RegistrationStepsView> implements RegistrationStepsPresenter {

    protected RegistrationStepsPresenterImpl(RegistrationStepsView view) {
        super(view);
    }
}
