package com.pelvotro.fepblue.registration.steps.verifyidentity.csr;

import common.app.core.ui.base.view.BaseView;

public interface CsrVerificationView extends BaseView {

    /**
     * Called by the presenter after each validation to show whether the PIN can be submitted.
     */
    void setNextButtonEnabled(boolean isEnabled);
}
