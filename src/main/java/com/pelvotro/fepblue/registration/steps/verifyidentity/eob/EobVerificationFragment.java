/*
 * Runs the EOB step of identity verification, using a claim number and a first date of service. On
 * resume it checks that the session allows EOB, then builds the contact link, sets up the date
 * field, validates both inputs and starts watching scrolling. The date field never opens the
 * keyboard: focus or a click opens a cached DatePickerDialog limited to the past two years, and a
 * chosen date is written back as formatted text. Every edit to either field sends both trimmed
 * values to the presenter's validateFields. Tapping the button logs a registerVerifyTapped event,
 * shows progress and passes both values, plus member data from AppSession, to verifyMember; the
 * result callbacks then close the progress and either advance the activity or show an error
 * dialog.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.eob;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.email.VerifyEmailFragment;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.member.state.AppSession;
import app.registration.dialog.RegistrationDialogs;
import app.ui.DateFormatter;
import app.ui.UiUtils;
import app.response.ApiResponse;
import app.account.createaccount.CreateAccountRequest;
import app.stepup.BaseActivity;
import app.base.PresenterFragment;
import app.logging.FepLog;

import java.util.Calendar;
import java.util.Objects;

/**
 * Registration step that verifies the member's identity with an EOB claim number
 * and the first date of service.
 */
public class EobVerificationFragment extends PresenterFragment<EobVerificationPresenter>
        implements EobVerificationView {

    /**
     * The generated view binding fills these fields and clears them to null in unbind, so they are
     * only usable between those two points.
     */
    @BindView(R.id.tvNrContactUs)
    TextView mContactUs;
    @BindView(R.id.btnVerifyOption)
    Button btnNext;
    @BindView(R.id.etClaimNumber)
    TextInputEditText mClaimNumber;
    @BindView(R.id.nrDOS)
    TextInputEditText mFirstDateOfService;
    @BindView(R.id.eobSeparator)
    View separator;
    @BindView(R.id.svEobVerification)
    ScrollView svEobContainer;
    /**
     * Built on the first showDatePicker call and reused afterwards, so its date range is fixed at
     * that first call.
     */
    @Nullable
    private DatePickerDialog datePickerDialog = null;

    public EobVerificationFragment() {
        // Required empty public constructor
    }

    public static EobVerificationFragment newInstance() {
        return new EobVerificationFragment();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nr_eob_verification;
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
        ClickableSpan clickableSpan = new EobContactUsSpan(this);
        // The clickable span covers the last 11 characters of nr_contact_us. A string shorter than
        // 11 characters gives a negative start, and setSpan throws.
        ss.setSpan(clickableSpan, ss.length() - 11, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers the same range, because EobContactUsSpan draws the link without an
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
        svEobContainer.setOnScrollChangeListener((View.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        onContainerScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY));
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
        showProgress();

        //Tracking registerVerifyTapped event via eob
        Bundle params = new Bundle();
        params.putString("source", "eob");
        AnalyticsTracker.logEventWithParams("registerVerifyTapped", params);

        CreateAccountRequest verification = AppSession.getAnalyticsConfig();
        String deviceID = Settings
                .Secure.getString(Objects.requireNonNull(getActivity()).getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        // Both values are trimmed the same way as in validation, so the text that was checked is
        // the text that is sent.
        String eobClaimNumber = mClaimNumber.getText().toString().trim();
        String eobDos = mFirstDateOfService.getText().toString().trim();

        // The claim number and date fill the fourth and fifth arguments; the slot the CSR step
        // uses for its PIN stays empty here.
        presenter.verifyMember
                (verification.getMemberId(), verification.getFepMemberId(), "", eobClaimNumber,
                        eobDos, "", verification.getFirstName(), verification.getLastName(),
                        verification.getMi(), verification.getDob(), verification.getContractId(),
                        deviceID, verification.getRequestToken(), "1.0"
                );

        UiUtils.hideKeyboard((AppCompatActivity) getActivity());

    }

    @Override
    public void setUserVisibleHint(boolean preferBackAction) {
        super.setUserVisibleHint(preferBackAction);
        if (preferBackAction) {
            // Re-running onResume rebuilds the link, the date field listeners and the validation,
            // only when isResumed() holds.
            if (!isResumed()) return;
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) return;

        // When the session's registration info does not allow EOB, the step backs out at once and
        // skips analytics and setup.
        if (!AppSession.getWebAuthState().getData().getRegistrationInfo().isEobAllowed()) {
            Objects.requireNonNull(getActivity()).onBackPressed();
            return;
        }

        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Registration Step Up EOB Screen");

        // Resets the flag that EobContactUsSpan sets, so coming back from the browser clears it.
        VerifyIdentityFragment.setHasChildUi(false);
        FepLog.logDebug("#### Child OnResume");
        setUpContactUsLink();
        // Runs before validation, because listeners set here can change the date text.
        setUpDateOfServiceField();

        // Validates values that are already filled in, for example on returning to this step,
        // instead of waiting for the next edit.
        presenter.validateFields(
                mClaimNumber.getText().toString().trim(),
                mFirstDateOfService.getText().toString().trim()
        );

        setUpScrollListener();

    }

    /**
     * Both fields share this handler, so either edit checks the pair together; setText calls made
     * in code trigger it too.
     */
    @OnTextChanged({R.id.etClaimNumber, R.id.nrDOS})
    public void validateUserInput() {
        presenter.validateFields(mClaimNumber.getText().toString().trim(), mFirstDateOfService.getText().toString().trim());
    }

    private void setUpDateOfServiceField() {
        // Stops the soft keyboard from opening, since the value comes only from the picker.
        this.mFirstDateOfService.setShowSoftInputOnFocus(false);
        this.mFirstDateOfService
                .setOnFocusChangeListener((v, hasFocus) -> onDateOfServiceFocusChanged(v, hasFocus));
        // The click handler covers taps on a field that already has focus, where no focus change
        // fires.
        this.mFirstDateOfService.setOnClickListener(this::onDateOfServiceClicked);
    }

    private void onDateOfServiceFocusChanged(View v, boolean isFocused) {
        if (isFocused) {
            UiUtils.hideKeyboard((BaseActivity) Objects.requireNonNull(getActivity()));
            // An empty field gets the lowercase placeholder mm/dd/yyyy. Because setText fires the
            // watchers, validation also runs on that placeholder text.
            mFirstDateOfService.setText(TextUtils.isEmpty(mFirstDateOfService.getText().toString()) ?
                    "MM/dd/yyyy".toLowerCase() : mFirstDateOfService.getText().toString());
            showDatePicker();
        } else {
            // When focus leaves, a placeholder still in the field, in any letter case, is turned
            // back into an empty string. For example: focus an empty field, then cancel the
            // picker, and the text goes empty, then mm/dd/yyyy, then empty again.
            mFirstDateOfService.setText(mFirstDateOfService.getText().toString()
                    .equalsIgnoreCase("MM/dd/yyyy") ? "" : mFirstDateOfService.getText().toString());
        }
    }

    private void onDateOfServiceClicked(View v) {
        showDatePicker();
    }

    private void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // Calendar.getInstance keeps the current time of day; the month from the picker is
        // zero-based, as Calendar.set expects.
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        mFirstDateOfService.setText(DateFormatter.formatDate(c.getTime()));
        // Clearing focus triggers the blur branch, which leaves a real date unchanged.
        mFirstDateOfService.clearFocus();
    }

    private void onDatePickerDismissed(DialogInterface dialog) {
        // Runs after a date is set and also after a cancel, so focus always leaves the field when
        // the picker closes.
        mFirstDateOfService.clearFocus();
    }

    // Lets the user pick a date of service within the last two years
    private void showDatePicker() {
        if (datePickerDialog == null) {
            Context con = Objects.requireNonNull(getActivity());
            DatePickerDialog.OnDateSetListener dateSetListener = (picker, year, month, dayOfMonth) -> onDateSet(picker, year, month, dayOfMonth);
            Calendar calendarDob = Calendar.getInstance();
            int year = calendarDob.get(Calendar.YEAR);
            int month = calendarDob.get(Calendar.MONTH);
            int day = calendarDob.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog((Context) con, dateSetListener,
                    year, month, day);
            DatePicker dp = datePickerDialog.getDatePicker();
            // The maximum is the creation moment, and the minimum is that moment moved back two
            // years. For example, first shown on day D of year Y, the range runs from day D of Y−2
            // to day D of Y, and it stays that way for as long as the dialog is cached.
            dp.setMaxDate(calendarDob.getTimeInMillis());
            calendarDob.add(Calendar.YEAR, -2);
            dp.setMinDate(calendarDob.getTimeInMillis());
        }
        DialogInterface.OnDismissListener mDismissListener = dialog -> onDatePickerDismissed(dialog);
        // Set again on every show; the listener does the same thing each time.
        datePickerDialog.setOnDismissListener(mDismissListener);
        datePickerDialog.show();
    }
}
