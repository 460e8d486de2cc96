/*
 * Shows the mailed PIN step of registration identity verification. Each text change sends the
 * trimmed PIN to presenter.validatePin, and the MailPinView methods let the presenter enable the
 * next button and show the info text. Tapping next submits the PIN with member fields from the
 * session and the device ANDROID_ID. onDataLoaded moves the registration activity to the next
 * page, while onDataRefreshed and onFailure show an error dialog. Setup in onResume runs only
 * while the fragment is visible to the user, and the page backs out when the session does not
 * allow mail PIN.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.member.state.AppSession;
import app.registration.dialog.RegistrationDialogs;
import app.logging.FepLog;
import app.account.createaccount.CreateAccountRequest;
import app.response.ApiResponse;
import app.stepup.BaseActivity;
import app.base.PresenterFragment;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class MailPinVerificationFragment extends PresenterFragment<MailPinPresenter>
        implements MailPinView {

    /**
     * Takes no arguments. Whether the mail PIN option is allowed is checked again in onResume from the
     * session, not passed in.
     */
    public static MailPinVerificationFragment newInstance() {
        return new MailPinVerificationFragment();
    }

    @BindView(R.id.tvNrContactUs)
    TextView mContactUs;
    @BindView(R.id.btnVerifyOption)
    Button btnNext;
    @BindView(R.id.etMailedPin)
    TextInputEditText mMailedPin;
    @BindView(R.id.mailPinInfo)
    AppCompatTextView mailPinInfo;
    @BindView(R.id.mailPinSeparator)
    View separator;
    @BindView(R.id.svMailPinVerification)
    ScrollView svMailPinContainer;

    /**
     * Has the View.OnScrollChangeListener signature so it can be passed as a method reference. The
     * separator appears once the content has scrolled down from the top (y > 0), and at the top it
     * becomes INVISIBLE, keeping its layout space.
     */
    private void updateSeparatorVisibility(View v, int x, int y, int oldX, int oldY) {
        separator.setVisibility(y > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDataLoaded(ApiResponse mvpMaestroData) {
        // Passes false before leaving for the next page, so the visible-to-user branch of setUserVisibleHint does
        // not run onResume again.
        setUserVisibleHint(false);
        goToNextStep();
    }

    /**
     * Flags the email step to clear its field, dismisses the progress started in onNext, then asks
     * the activity to advance. It throws if the fragment is detached.
     */
    public void goToNextStep() {
        VerifyEmailFragment.setShouldClearEmail(true);
        dismissProgress();
        ((RegistrationActivity) Objects.requireNonNull(getActivity())).goToNextPage();
    }

    public void setupContactUsLink() {
        SpannableString contactUsSpannable = new SpannableString(getString(R.string.nr_contact_us));
        // The link covers the last characters of the text
        final int contactUsLength = 11;
        // Both spans cover the same range, from length minus 11 to the end. For a 40-character
        // string that is indices 29 to 40. The string must have at least 11 characters, or setSpan
        // rejects the negative start.
        contactUsSpannable.setSpan(new ContactUsSpan(this), contactUsSpannable.length() - contactUsLength, contactUsSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactUsSpannable.setSpan(new StyleSpan(Typeface.BOLD), contactUsSpannable.length() - contactUsLength, contactUsSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContactUs.setText(contactUsSpannable);
        // LinkMovementMethod routes taps on the text to ContactUsSpan.onClick. Without it the span
        // is drawn but does not respond.
        mContactUs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setupScrollListener() {
        // Replaces any earlier listener, so repeated calls from onResume do not stack listeners.
        svMailPinContainer.setOnScrollChangeListener(this::updateSeparatorVisibility);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        btnNext.setEnabled(enabled);
    }

    @Override
    public boolean isMailedPinFocused() {
        return mMailedPin.hasFocus();
    }

    @Override
    public void setInfoVisible(boolean visible) {
        mailPinInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nr_mail_pin_verification;
    }

    @OnClick(R.id.btnVerifyOption)
    public void onNext() {
        // Shows progress first. goToNextStep, onDataRefreshed or onFailure dismisses it again,
        // depending on the outcome.
        showProgress();
        Bundle params = new Bundle();
        params.putString("source", "mailPin");
        AnalyticsTracker.logEventWithParams("registerVerifyTapped", params);
        CreateAccountRequest request = AppSession.getAnalyticsConfig();
        String deviceId = Settings.Secure.getString(Objects.requireNonNull(getActivity()).getContentResolver(), Settings.Secure.ANDROID_ID);
        // Sends the trimmed PIN text with the session request's member fields, the device id and
        // the request token. Three middle arguments are empty strings and the last is the fixed
        // text "1.0".
        presenter.submitMailPin(request.getMemberId(), request.getFepMemberId(), "",
                "",
                "",
                mMailedPin.getText().toString().trim(), request.getFirstName(), request.getLastName(), request.getMi(),
                request.getDob(), request.getContractId(), deviceId, request.getRequestToken(), "1.0");
        UiUtils.hideKeyboard((AppCompatActivity) getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setup runs only when the fragment becomes visible and isResumed() also holds.
        if (isVisibleToUser && isResumed())
            onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing below runs unless getUserVisibleHint() holds.
        if (!getUserVisibleHint()) {
            return;
        }
        // When the session's registration info does not allow mail PIN, the page backs out and
        // skips the rest of setup.
        if (!AppSession.getWebAuthState().getData().getRegistrationInfo().isMailPinAllowed()) {
            Objects.requireNonNull(getActivity()).onBackPressed();
            return;
        }
        AnalyticsTracker.setCurrentScreen(((BaseActivity) getActivity()), "Registration Step Up Mailed PIN Screen");
        VerifyIdentityFragment.setHasChildUi(false);
        FepLog.logDebug("#### Child OnResume");
        // Rebuilds the contact link and revalidates any PIN text already in the field, so the
        // button state matches the field on every return to the page. It then re-attaches the
        // scroll listener.
        setupContactUsLink();
        presenter.validatePin(mMailedPin.getText().toString().trim());
        setupScrollListener();
    }

    @OnTextChanged({R.id.etMailedPin})
    public void validateMailedPin() {
        // The view binding's TextWatcher calls this on every change, so validation follows each
        // keystroke.
        presenter.validatePin(Objects.requireNonNull(mMailedPin.getText()).toString().trim());
    }

    @Override
    public void onDataRefreshed(ApiResponse mvpMaestroData) {
        // A refreshed response here counts as a failed submission. Progress is dismissed, and an
        // error dialog appears only when both the response and its message are non-null.
        FepLog.logDebug("-- onSvcCallFail(): response: " + mvpMaestroData);
        dismissProgress();
        if (mvpMaestroData != null && mvpMaestroData.getMessage() != null)
            RegistrationDialogs.showVerificationErrorDialog(this, mvpMaestroData.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        FepLog.logDebug("-- onSvcCallFail(): e: " + throwable);
        dismissProgress();
        // A null throwable gives an empty dialog message rather than an exception.
        RegistrationDialogs.showVerificationErrorDialog(this, throwable != null ? throwable.toString() : "");
    }

}
