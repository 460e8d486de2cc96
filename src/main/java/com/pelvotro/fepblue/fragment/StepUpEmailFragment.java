/*
 * Second-factor screen where the user enters a code sent by email. The view shows the session's
 * email address, enables the verify button through EmailCodeWatcher, links to an email-update
 * page, and can request a new code, whose reply EmailResendCallback handles. onVerified builds an
 * identity-verification request from the trimmed code and session values and hands it to
 * submitStepUp. Outcomes come back through onStepUpFailed and onStepUpLocked, which log analytics
 * and close the progress dialog.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.stepup.BaseActivity;
import app.stepup.StepUpFragment;
import app.network.ApiFactory;
import app.member.state.AppSession;
import app.auth.request.IdentityVerificationRequestBuilder;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.StepUpActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class StepUpEmailFragment extends StepUpFragment {

    /**
     * isCodeEntered checks the untrimmed text, while onVerified trims before sending; for example,
     * " 12 " enables the button and sends "12".
     */
    private EditText codeInput;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((BaseActivity)getActivity(),"Step Up OTP Screen");
        bindViews(view);
    }

    private void bindViews(View view) {
        ((TextView) view.findViewById(R.id.tvUserMaskedEmail)).setText(AppSession.getEmailAddress());
        codeInput = view.findViewById(R.id.etEmailVerificationCode);
        codeInput.addTextChangedListener(new EmailCodeWatcher(this));
        (view.findViewById(R.id.tvViewUpdateEmail)).setOnClickListener(this::onUpdateEmailClicked);
        (view.findViewById(R.id.tvResendCode)).setOnClickListener(this::onResendCodeClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_step_up_email;
    }

    public static StepUpEmailFragment newInstance() {
        return new StepUpEmailFragment();
    }

    /**
     * Opens the update-email URL from the session's auth config in the activity's browser; nothing
     * happens if the fragment has no activity.
     */
    private void onUpdateEmailClicked(View view) {
        AnalyticsTracker.logEvent("stepUpUpdateEmail");
        StepUpActivity stepUpActivity = (StepUpActivity)getActivity();
        if (stepUpActivity != null) {
            stepUpActivity.showBrowser(AppSession.getAuthConfig().getUpdateEmailUrl());
        }
    }

    @Override
    public void onStepUpFailed(String message) {
        this.dismissProgressDialog();
        Bundle parameters = new Bundle();
        parameters.putString("step_up_method", "otp");
        parameters.putString("message", message);
        AnalyticsTracker.logEventWithParams("stepUpError", parameters);
    }

    /**
     * Logs a stepUpSuccess event with remember_device set to "always" when the switch is on and
     * "once" otherwise. It then shows the deactivated-membership message if the user state is
     * "TERMINATED", and the device-verified dialog in any other case.
     */
    @Override
    public void onStepUpLocked() {
        Bundle parameters = new Bundle();
        parameters.putString("step_up_method", "otp");
        String rememberDevice = "once";
        if (this.rememberDeviceSwitch.isChecked()) {
            rememberDevice = "always";
        }
        parameters.putString("remember_device", rememberDevice);
        AnalyticsTracker.logEventWithParams("stepUpSuccess", parameters);
        dismissProgressDialog();
        if ("TERMINATED".equals(AppSession.getUserState())) {
            showMembershipDeactivated();
        } else {
            showDeviceVerifiedDialog();
        }
    }

    /**
     * Reads the remember-device switch twice in this call, once for the analytics event and once
     * for the request, so both reflect the same tap.
     */
    @Override
    public void onVerified() {
        Bundle parameters = new Bundle();
        parameters.putString("step_up_method", "otp");
        String rememberDevice = "once";
        if (this.rememberDeviceSwitch.isChecked()) {
            rememberDevice = "always";
        }
        parameters.putString("remember_device", rememberDevice);
        AnalyticsTracker.logEventWithParams("stepUpVerify", parameters);
        submitStepUp(
                new IdentityVerificationRequestBuilder()
                        .deviceAppId(AppSession.getAndroidId())
                        .isRememberDevice(this.rememberDeviceSwitch.isChecked())
                        .otpCode(codeInput.getText().toString().trim())
                        .secondFactorAuthToken(AppSession.getSecondFactorToken())
                        .userName(AppSession.getUserName())
                        .build()
        );
    }

    private void onResendCodeClicked(View view) {
        onResendRequested();
    }

    /**
     * The request body maps the resend endpoint path to its parameters, and rememberMeToken is
     * always sent empty. The progress dialog is shown before enqueueing, and EmailResendCallback
     * dismisses it on either outcome.
     */
    @Override
    protected void onResendRequested() {
        AnalyticsTracker.logEvent("stepUpResendCode");
        Map request = new HashMap<String, Map>();
        Map params = new HashMap<String, String>();
        params.put("username", AppSession.getUserName());
        params.put("deviceAppId", AppSession.getAndroidId());
        params.put("secondFactorAuthToken", AppSession.getSecondFactorToken());
        params.put("rememberMeToken", "");
        request.put("/myblue-mobile-webservice-portlet.memberdetails/resend", params);
        showProgressDialog();
        ApiFactory.createApi().getRequestWrapper(request).enqueue(new EmailResendCallback(this));
    }

    /**
     * Rejects only null or empty text; it does no length or format check.
     */
    protected boolean isCodeEntered(String code) {
        return !TextUtils.isEmpty(code);
    }


}
