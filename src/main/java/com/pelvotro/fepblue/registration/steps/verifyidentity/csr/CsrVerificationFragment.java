/*
 * Runs the CSR PIN step of identity verification. On resume it checks that the session allows a
 * CSR PIN, then builds the contact link, validates the current PIN and starts watching scrolling.
 * Every PIN edit, and each resume, sends the trimmed text to the presenter's validatePin, while
 * setNextButtonEnabled is the view method that sets the button state. Tapping the button shows
 * progress and passes the PIN, plus member data from AppSession, to the presenter's verifyMember.
 * The callbacks onDataLoaded, onFailure and onDataRefreshed each close the progress, and then
 * either advance the RegistrationActivity or show an error dialog.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.csr;

import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import app.member.state.AppSession;
import app.registration.dialog.RegistrationDialogs;
import app.ui.UiUtils;
import app.response.ApiResponse;
import app.account.createaccount.CreateAccountRequest;
import app.stepup.BaseActivity;
import app.base.PresenterFragment;
import app.logging.FepLog;

import java.util.Objects;

/**
 * Registration step that verifies the member's identity with a CSR PIN.
 */
public class CsrVerificationFragment extends PresenterFragment<CsrVerificationPresenter> implements CsrVerificationView {

    /**
     * The generated view binding fills these fields and clears them to null in unbind, so they are
     * only usable between those two points.
     */
    @BindView(R.id.tvNrContactUs)
    TextView mContactUs;
    @BindView(R.id.btnVerifyOption)
    Button btnNext;
    @BindView(R.id.etCsrPin)
    EditText mCsrPin;
    @BindView(R.id.csrPinSeparator)
    View separator;
    @BindView(R.id.svCsrPinVerification)
    ScrollView svCsrPinContainer;


    public CsrVerificationFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, because the step reads all member data from AppSession when the button
     * is tapped.
     */
    public static CsrVerificationFragment newInstance() {
        return new CsrVerificationFragment();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nr_csr_verification;
    }

    /**
     * Sets the email step's clear flag before leaving, closes progress, then asks
     * RegistrationActivity for the next page; throws if the fragment has no activity.
     */
    public void onVerificationSuccess() {
        VerifyEmailFragment.setShouldClearEmail(true);
        dismissProgress();
        ((RegistrationActivity) Objects.requireNonNull(getActivity())).goToNextPage();
    }

    public void setUpContactUsLink() {
        SpannableString ss = new SpannableString(getString(R.string.nr_contact_us));
        ClickableSpan clickableSpan = new CsrContactUsSpan(this);
        // The clickable span covers the last 11 characters of nr_contact_us. A string shorter than
        // 11 characters gives a negative start, and setSpan throws.
        ss.setSpan(clickableSpan, ss.length() - 11, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers the same range, because CsrContactUsSpan draws the link without an
        // underline.
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), ss.length() - 11, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContactUs.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        mContactUs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onContainerScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The separator shows once the content is scrolled down at all; scrollY 0 at the top hides
        // it. INVISIBLE keeps its space, so the layout does not shift.
        separator.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void setUpScrollListener() {
        // Setting the listener replaces any earlier one, so calling this again on each resume does
        // not stack listeners.
        svCsrPinContainer.setOnScrollChangeListener(
                (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onContainerScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    @Override
    public void onDataLoaded(ApiResponse response) {
        // Clearing the hint first makes any later onResume of this fragment return before its
        // setup, so the finished step is not validated or tracked again.
        setUserVisibleHint(false);
        onVerificationSuccess();
    }

    @Override
    public void onFailure(Throwable e) {
        FepLog.logDebug("-- onSvcCallFail(): e: " + e);
        dismissProgress();
        // A null throwable still shows the dialog, with an empty message.
        RegistrationDialogs.showVerificationErrorDialog(this, e != null ? e.toString() : "");
    }

    @Override
    public void onDataRefreshed(ApiResponse response) {
        FepLog.logDebug("-- onSvcCallFail(): response: " + response);
        // Progress closes even when no dialog follows: a null response or a null message shows
        // nothing.
        dismissProgress();
        if (response != null && response.getMessage() != null) {
            RegistrationDialogs.showVerificationErrorDialog(this, response.getMessage());
        }
    }

    @Override
    public void setNextButtonEnabled(boolean canSubmit) {
        btnNext.setEnabled(canSubmit);
    }

    @OnClick(R.id.btnVerifyOption)
    public void onNext() {
        // Progress stays up until one of the result callbacks dismisses it.
        showProgress();

        // The session's CreateAccountRequest supplies the member fields sent along with the PIN.
        CreateAccountRequest verification = AppSession.getAnalyticsConfig();
        String deviceID = Settings
                .Secure.getString(Objects.requireNonNull(getActivity()).getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        // Trimmed the same way as in validation, so the text that was checked is the text that is
        // sent.
        String csrPin = mCsrPin.getText().toString().trim();

        // The argument order matches the EOB step's call: the PIN fills the slot that call leaves
        // empty, and the claim-number and date slots that call fills stay empty here.
        presenter.verifyMember
                (verification.getMemberId(), verification.getFepMemberId(), csrPin, ""
                , "", "", verification.getFirstName(), verification.getLastName(),
                        verification.getMi(), verification.getDob(), verification.getContractId(),
                        deviceID, verification.getRequestToken(), "1.0"
                );

        UiUtils.hideKeyboard((AppCompatActivity) getActivity());


    }

    @Override
    public void setUserVisibleHint(boolean preferBackAction) {
        super.setUserVisibleHint(preferBackAction);
        // Only a back-preferring call re-runs onResume, and only when isResumed() holds, which rebuilds
        // the link, the validation and the scroll listener.
        if (preferBackAction) {
            if (!isResumed()) return;
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When getUserVisibleHint() is false, none of the setup below runs.
        if (!getUserVisibleHint()) return;

        // When the session's registration info does not allow a CSR PIN, the step backs out at
        // once and skips analytics and setup.
        if (!AppSession.getWebAuthState().getData().getRegistrationInfo().isCsrPinAllowed()) {
            FepLog.logDebug("%%%%% Inside OnResume: DataService.getVerifyMemberResponse().prepareData(): " + AppSession.getWebAuthState());
            Objects.requireNonNull(getActivity()).onBackPressed();
            return;
        }

        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Registration Step Up CSR PIN Screen");


        // Resets the flag that CsrContactUsSpan sets, so coming back from the browser clears it.
        VerifyIdentityFragment.setHasChildUi(false);

        FepLog.logDebug("#### Child OnResume");
        setUpContactUsLink();
        // Validates text that is already in the field, for example on returning to this step,
        // instead of waiting for the next edit.
        presenter.validatePin(mCsrPin.getText().toString().trim());

        setUpScrollListener();

    }

    @OnTextChanged(R.id.etCsrPin)
    public void validateInput() {
        // Reached through a TextWatcher's onTextChanged, so it runs on every change, including
        // changes made in code.
        presenter.validatePin(mCsrPin.getText().toString().trim());
    }


}
