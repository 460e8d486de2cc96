/*
 * The contract the presenter drives: it enables the Next button and shows or hides the email input
 * error.
 */
package com.pelvotro.fepblue.registration.steps.email;

import app.mvp.contract.MvpCallbacks;

public interface VerifyEmailView extends MvpCallbacks {

    void setNextEnabled(boolean enabled);

    void showInputError(boolean show);
}
