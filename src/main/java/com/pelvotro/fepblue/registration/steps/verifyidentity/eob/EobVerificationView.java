/*
 * Declares the button-state callback that the EOB step adds to MvpCallbacks.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.eob;

import app.mvp.contract.MvpCallbacks;

public interface EobVerificationView extends MvpCallbacks {

    void setNextButtonEnabled(boolean isEnabled);
}
