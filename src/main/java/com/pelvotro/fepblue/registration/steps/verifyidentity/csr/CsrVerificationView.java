/*
 * Declares the button-state callback that the CSR step adds to MvpCallbacks.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.csr;

import app.mvp.contract.MvpCallbacks;

public interface CsrVerificationView extends MvpCallbacks {

    void setNextButtonEnabled(boolean isEnabled);
}
