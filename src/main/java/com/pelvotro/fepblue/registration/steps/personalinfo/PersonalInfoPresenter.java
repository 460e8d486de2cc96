/*
 * Holds the form rules for the personal details step and sends the verification request. On each
 * edit the fragment calls validateMemberId and then updateNextEnabled, and this class answers
 * through showError and setNextEnabled on the view. submitRegistration passes the view to
 * RegistrationApi.verifyMember together with the inputs.
 */
package com.pelvotro.fepblue.registration.steps.personalinfo;

import android.os.Bundle;
import android.text.TextUtils;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.register.RegistrationApi;

import com.pelvotro.fepblue.application.AnalyticsTracker;

public class PersonalInfoPresenter extends BaseLifecycleHandler<PersonalInfoView> implements LifecycleHandler
{
    PersonalInfoPresenter(PersonalInfoView view)
    {
        super(view);
    }

    private void sendNextTappedEvent()
    {
        Bundle bundle = new Bundle();
        bundle.putString("source", "personalDetails");
        AnalyticsTracker.logEventWithParams("registerNextTapped", bundle);
    }

    /*
     * "R" is prepended to the member ID.
     * Mobile API key and API version are hard-coded.
     */
    public void submitRegistration(String memberId, String firstName, String lastName,
                                   String midInitial, String dob)
    {
        sendNextTappedEvent();
        RegistrationApi.verifyMember(
                view,
                "R" + memberId,
                firstName,
                lastName,
                midInitial,
                dob,
                "MOBILE_API_KEY_PLACEHOLDER",
                "1.0"
        );
    }

    public void validateMemberId(String memberId)
    {
        // The error shows only for a non-empty member ID shorter than 8 characters after trimming.
        // A blank ID shows none, 1234567 shows it, and 12345678 hides it.
        boolean show = !TextUtils.isEmpty(memberId.trim()) && memberId.trim().length() < 8;
        view.showError(show);
    }

    public void updateNextEnabled(boolean isShowing, String memberId, String firstName, String lastName, String dob)
    {
        // isShowing must be true, and the fragment passes true when the error label is not
        // visible. The date must also differ from the mm/dd/yyyy hint, compared without case.
        boolean isEnabled = isShowing &&
                !TextUtils.isEmpty(memberId.trim()) &&
                !TextUtils.isEmpty(firstName.trim()) &&
                !TextUtils.isEmpty(lastName.trim()) &&
                !TextUtils.isEmpty(dob.trim()) &&
                !dob.trim().equalsIgnoreCase("MM/dd/yyyy");
        view.setNextEnabled(isEnabled);
    }
}
