/*
 * Runs the step-up screen where the user verifies identity with a PIN. Each text change runs
 * isValidPin through PinTextWatcher to enable or disable the verify button. On verify, the trimmed
 * PIN goes into an identity verification request as the csr code, together with the session's
 * device id, second-factor token and user name, and the request is passed to submitStepUp. The
 * result callbacks close the progress dialog, log analytics with method "csrPin", and on lock show
 * either the deactivated-membership popup for a TERMINATED user or the device-verified dialog.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.stepup.BaseActivity;
import app.stepup.StepUpFragment;
import app.logging.FepLog;
import app.auth.request.IdentityVerificationRequestBuilder;
import app.member.state.AppSession;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

public class StepUpPinFragment extends StepUpFragment {

    private EditText pinCodeField;

    public static StepUpPinFragment newInstance() {
        return new StepUpPinFragment();
    }

    private void bindViews(View v) {

        TextView info = v.findViewById(R.id.tvInfo);
        info.setText(Html.fromHtml(getString(R.string.step_up_pin_info), Html.FROM_HTML_MODE_LEGACY));

        pinCodeField = v.findViewById(R.id.etPinCode);
        // The watcher calls back into isValidPin to toggle verifyButton on every edit.
        pinCodeField.addTextChangedListener(new PinTextWatcher(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_step_up_pin;
    }


    @Override
    public void onStepUpFailed(String message) {
        dismissProgressDialog();
        final Bundle bundle = new Bundle();
        bundle.putString("step_up_method", "csrPin");
        bundle.putString("message", message);
        AnalyticsTracker.logEventWithParams("stepUpError", bundle);
    }

    @Override
    public void onStepUpLocked() {
        final Bundle bundle = new Bundle();
        bundle.putString("step_up_method", "csrPin");
        bundle.putString("remember_device", rememberDeviceSwitch.isChecked() ? "always" : "once");
        // The lock result is logged as a stepUpSuccess event, with "always" or "once" taken from
        // the remember-device switch.
        AnalyticsTracker.logEventWithParams("stepUpSuccess", bundle);

        dismissProgressDialog();
        // A terminated user gets the membership deactivated popup.
        if ("TERMINATED".equals(AppSession.getUserState())) {
            showMembershipDeactivated();
        } else {
            showDeviceVerifiedDialog();
        }
    }

    @Override
    protected void onResendRequested() {
    }

    @Override
    public void onVerified() {
        final Bundle bundle = new Bundle();
        bundle.putString("step_up_method", "csrPin");
        bundle.putString("remember_device", rememberDeviceSwitch.isChecked() ? "always" : "once");
        AnalyticsTracker.logEventWithParams("stepUpVerify", bundle);
        // The PIN is trimmed before it is sent, which matches the trimmed length that isValidPin
        // checks.
        submitStepUp(new IdentityVerificationRequestBuilder()
                .deviceAppId(AppSession.getAndroidId())
                .isRememberDevice(rememberDeviceSwitch.isChecked())
                .csrCode(pinCodeField.getText().toString().trim())
                .secondFactorAuthToken(AppSession.getSecondFactorToken())
                .userName(AppSession.getUserName())
                .build()
        );
        FepLog.logDebug("adid" + AppSession.getAndroidId());
    }

    /**
     * Accepts 1 to 4 characters after trimming: "12" and "1234" pass, while "   " and "12345"
     * fail.
     */
    protected boolean isValidPin(String pin) {
        return !TextUtils.isEmpty(pin.trim())
                && pin.trim().length() <= 4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Step CSR PIN Screen");
        bindViews(view);
    }
}
