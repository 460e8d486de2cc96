/*
 * Lists the screen updates the presenter drives: password hint text and visibility, the username
 * error, the Next button state and the username-check progress indicator.
 */
package com.pelvotro.fepblue.registration.steps.user;

import android.text.SpannableString;

import app.mvp.contract.MvpCallbacks;

public interface CreateUserView extends MvpCallbacks {
    void setPasswordInfoText(String message);

    void setPasswordInfoVisible(boolean isVisible);

    void setUsernameError(SpannableString error);

    void setNextEnabled(boolean isEnabled);

    void setUsernameValidating(boolean validating);
}
