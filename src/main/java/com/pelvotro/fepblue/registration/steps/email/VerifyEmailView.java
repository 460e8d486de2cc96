package com.pelvotro.fepblue.registration.steps.email;

import shared.mobile.core.ui.base.view.BaseView;

/**
 * Callbacks the presenter uses to toggle the Next button and the inline email error.
 */
public interface VerifyEmailView extends BaseView {

    void setNextEnabled(boolean enabled);

    void showInputError(boolean show);
}
