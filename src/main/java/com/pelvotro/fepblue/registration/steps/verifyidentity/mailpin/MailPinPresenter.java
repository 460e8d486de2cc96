package com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin;

import android.text.TextUtils;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.register.RegistrationApi;

/**
 * Checks the mailed PIN and sends the registration step-up request with it. Results go straight to
 * the view passed to RegistrationApi.
 */
public class MailPinPresenter extends BaseLifecycleHandler<MailPinView> implements LifecycleHandler {

    MailPinPresenter(MailPinView view) {
        super(view);
    }

    /**
     * Next is enabled for any PIN that is not blank; the info text shows while the PIN is typed.
     */
    public void validatePin(String mailPin) {
        view.setNextEnabled(!TextUtils.isEmpty(mailPin.trim()));
        view.setInfoVisible(view.isMailedPinFocused());
    }

    /**
     * The arguments go to the step-up request in this order.
     */
    public void submitMailPin(String memberId, String fepMemberId, String csrCode, String claimNumber,
                              String serviceBeginDate, String mailPin, String firstName, String lastName,
                              String mi, String dob, String contractId, String deviceAppId,
                              String requestToken, String apiVersion) {
        RegistrationApi.stepUp(view, memberId, fepMemberId, csrCode, claimNumber, serviceBeginDate,
                mailPin, firstName, lastName, mi, dob, contractId, deviceAppId, requestToken, apiVersion);
    }
}
