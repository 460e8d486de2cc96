/*
 * Screen that collects free-text feedback, keeping the submit button enabled only while the text
 * field holds non-blank text. Submitting sends the text asynchronously with the session's member,
 * contract and token values, and this activity receives the result through its MvpCallbacks
 * methods. Those methods log an analytics event, then show either a thank-you dialog or an error
 * dialog. The two other buttons also log an event, then finish the activity and open the next
 * screen, which depends on the session's pre-effective flags.
 */
package com.pelvotro.fepblue.memberfeedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.api.MemberServiceHelper;
import app.mvp.contract.MvpCallbacks;
import app.oauth.OAuthUtils;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.response.ApiResponse;
import app.stepup.BaseActivity;
import app.ui.RateAppUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;
import com.pelvotro.fepblue.preeffective.primer.PreEffectiveMemberPrimerActivity;

public class MemberFeedbackSadActivity extends BaseActivity implements MvpCallbacks {

    @BindView(R.id.tvMemberFeedbackSadMessageDoNotShowAgain)
    protected TextView tvDoNotShowAgain;

    @BindView(R.id.etMemberFeedbackSad)
    protected EditText etMemberFeedbackSad;

    @BindView(R.id.btn_member_feedback_sad_submit)
    protected Button btnSadSubmit;

    /**
     * Returns false while the field is unbound (null), so callers can use it before binding or
     * after unbind. Whitespace-only text counts as empty, e.g. "  " trims to "" and gives false.
     */
    private boolean hasFeedbackText() {
        if (etMemberFeedbackSad != null)
            return !etMemberFeedbackSad.getText().toString().trim().isEmpty();
        else
            return false;
    }

    private void sendFeedback() {
        // The text is sent as typed, without the trimming used by hasFeedbackText.
        String feedbackText = etMemberFeedbackSad.getText().toString();
        // The service receives only what parseFifthField extracts from the session token, not the
        // whole token.
        String actualToken = OAuthUtils.parseFifthField(AppSession.getToken());

        // This activity is passed as both the first argument and the MvpCallbacks receiver, so the
        // result arrives in onDataLoaded, onDataRefreshed or onFailure below.
        MemberServiceHelper.getMembersFeedbackAsync(this, this, AppSession.getMemberId(), AppSession.getContractId(), actualToken,
                "1.0", feedbackText, "ANDROID", "v1.23.5b404567204");
    }

    private void onErrorDialogOkClicked(View view) {
        // Only the dialog is dismissed; the activity stays open with its text, so the user can
        // submit again.
        AlertDialogBuilder.dismissExisting(MemberFeedbackSadActivity.this);
    }

    private void onThankYouDialogCloseClicked(View view) {
        // Unlike the two exit buttons, closing the thank-you dialog finishes the activity without
        // calling navigateAfterExit.
        finish();
    }

    private void navigateAfterExit() {
        // The primer screen opens only when both session flags are true; every other case goes to
        // the main screen.
        if (AppSession.isPreEffective() && AppSession.isPreEffectiveMemberPrimer()) {
            startActivity(new Intent(this, PreEffectiveMemberPrimerActivity.class));
        } else {
            startActivity(new Intent(this, MainScreenActivity.class));
        }
    }

    @Override
    public void onDataLoaded(ApiResponse apiResponse) {
        Bundle params = new Bundle();
        params.putString("param1", "submitSuccess");
        AnalyticsTracker.logEventWithParams("sad", params);

        showThankYouDialog();
    }

    @Override
    public void onDataRefreshed(ApiResponse apiResponse) {
        // onDataRefreshed is handled exactly like onFailure: it is logged as submitFail and shows
        // the error dialog.
        Bundle params = new Bundle();
        params.putString("param1", "submitFail");
        AnalyticsTracker.logEventWithParams("sad", params);

        showSubmitErrorDialog();
    }

    @Override
    public void onFailure(Throwable throwable) {
        Bundle params = new Bundle();
        params.putString("param1", "submitFail");
        AnalyticsTracker.logEventWithParams("sad", params);

        showSubmitErrorDialog();
    }

    protected void showSubmitErrorDialog() {
        // The dialog is not cancelable, so it can only be closed with OK.
        AlertDialogBuilder.of(MemberFeedbackSadActivity.this)
                .setMessage("Sorry, your message could not be sent at this time. Please try again later.")
                .setPositiveButton("OK", this::onErrorDialogOkClicked)
                .setCancelable(false)
                .show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_feedback_sad;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // The screen view is logged only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            AnalyticsTracker.setCurrentScreen(this, "Member Feedback Sad Screen");
        }

        // onResume sets this flag, and onCreate runs before onResume. On the first visit the flag
        // is still false, so the link stays hidden. It appears on later creations once the flag
        // has been saved.
        if (RateAppUtils.isSadDialogViewed() && tvDoNotShowAgain != null) {
            tvDoNotShowAgain.setVisibility(View.VISIBLE);
        }
    }

    protected void showThankYouDialog() {
        AlertDialogBuilder.of(MemberFeedbackSadActivity.this)
                .setTitle("<bold><font color=\"#0098CB\">Thank you!</font></bold>")
                .setIcon(R.drawable.ic_thank_you_chat)
                .setMessage("Your feedback helps us make fepblue better for our members.")
                .setPositiveButton("Close", this::onThankYouDialogCloseClicked)
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set on every resume, not only on the first one.
        RateAppUtils.setSadDialogViewed(true);
        // The button state is recomputed on each resume, so restored text enables submit and empty
        // text disables it.
        btnSadSubmit.setEnabled(hasFeedbackText());
    }

    @OnTextChanged
    void onTextChangedSadFeedback() {
        // This runs on every edit, through the text watcher attached in the view binding.
        btnSadSubmit.setEnabled(hasFeedbackText());
    }

    @OnClick
    void onSubmitClicked() {
        FepLog.logDebug("--> onSubmitClicked()");
        sendFeedback();
    }

    @OnClick
    void onNotNowClicked() {
        FepLog.logDebug("--> onNotNowClicked()");
        Bundle params = new Bundle();
        params.putString("param1", "notNow");
        AnalyticsTracker.logEventWithParams("sad", params);
        // finish() only marks the activity to close, so the navigation that follows still starts
        // the next screen.
        finish();
        navigateAfterExit();
    }

    @OnClick
    void onDoNotShowAgainClicked() {
        FepLog.logDebug("--> onDoNotShowAgainClicked()");
        // The choice is stored before exit; onNotNowClicked does not store it, which is the only
        // difference between the two exits.
        RateAppUtils.setSadDoNotShowClicked(true);
        Bundle params = new Bundle();
        params.putString("param1", "doNotShowThisAgain");
        AnalyticsTracker.logEventWithParams("sad", params);
        finish();
        navigateAfterExit();
    }
}
