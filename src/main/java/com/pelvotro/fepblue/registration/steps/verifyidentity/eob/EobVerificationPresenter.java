package com.pelvotro.fepblue.registration.steps.verifyidentity.eob;

import android.text.TextUtils;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.register.RegistrationApi;

/**
 * Checks the EOB claim number and first date of service and sends the registration step-up
 * request with them. Results go straight to the view passed to RegistrationApi.
 */
public class EobVerificationPresenter extends BaseLifecycleHandler<EobVerificationView> implements LifecycleHandler {

    EobVerificationPresenter(EobVerificationView view) {
        super(view);
    }

    /**
     * Next is enabled when the claim number has at least 4 characters and the date of service is
     * a full MM/dd/yyyy date, not the placeholder shown while the picker is open.
     */
    public void validateFields(String claimNumber, String dateOfService) {
        boolean validClaimNumber = !TextUtils.isEmpty(claimNumber.trim()) && claimNumber.trim().length() >= 4;
        boolean completeDate = !TextUtils.isEmpty(dateOfService)
                && !dateOfService.equalsIgnoreCase("MM/dd/yyyy")
                && dateOfService.length() == 10;
        view.setNextButtonEnabled(validClaimNumber && completeDate);
    }

    /**
     * The arguments go to the step-up request in this order.
     */
    public void verifyMember(String memberId, String fepMemberId, String csrCode, String claimNumber,
                             String serviceBeginDate, String mailPin, String firstName, String lastName,
                             String mi, String dob, String contractId, String deviceAppId,
                             String requestToken, String apiVersion) {
        RegistrationApi.stepUp(view, memberId, fepMemberId, csrCode, claimNumber, serviceBeginDate,
                mailPin, firstName, lastName, mi, dob, contractId, deviceAppId, requestToken, apiVersion);
    }
}
