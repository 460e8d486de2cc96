package com.pelvotro.fepblue.registration.steps.verifyidentity.eob;

import common.app.core.ui.base.view.BaseView;

public interface EobVerificationView extends BaseView {

    /**
     * Called by the presenter after each validation to show whether both fields allow submission.
     */
    void setNextButtonEnabled(boolean isEnabled);
}
