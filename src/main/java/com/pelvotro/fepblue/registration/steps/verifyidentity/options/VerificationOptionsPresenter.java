/*
 * Presenter for the options page with no behaviour of its own.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.options;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

public class VerificationOptionsPresenter extends BaseLifecycleHandler<OptionsView> implements LifecycleHandler {
    /**
     * Package-private, so VerificationOptionsPresenterFactory creates it.
     */
    VerificationOptionsPresenter(OptionsView mvpView) {
        super(mvpView);
    }
}
