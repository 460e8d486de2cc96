package com.pelvotro.fepblue.registration.steps.verifyidentity.csr;

import android.text.TextUtils;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.register.RegistrationApi;

/**
 * Checks the CSR PIN and sends the registration step-up request with it. Results go straight to
 * the view passed to RegistrationApi.
 */
public class CsrVerificationPresenter extends BaseLifecycleHandler<CsrVerificationView> implements LifecycleHandler {

    CsrVerificationPresenter(CsrVerificationView view) {
        super(view);
    }

    /**
     * Next is enabled for any PIN that is not blank.
     */
    public void validatePin(String csrPin) {
        view.setNextButtonEnabled(!TextUtils.isEmpty(csrPin.trim()));
    }

    /**
     * The arguments go to the step-up request in this order; the slots of the other methods are
     * sent as the caller passes them (empty).
     */
    public void verifyMember(String memberId, String fepMemberId, String csrCode, String claimNumber,
                             String serviceBeginDate, String mailPin, String firstName, String lastName,
                             String mi, String dob, String contractId, String deviceAppId,
                             String requestToken, String apiVersion) {
        RegistrationApi.stepUp(view, memberId, fepMemberId, csrCode, claimNumber, serviceBeginDate,
                mailPin, firstName, lastName, mi, dob, contractId, deviceAppId, requestToken, apiVersion);
    }
}
