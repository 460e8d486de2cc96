/*
 * Runs the explanation-of-benefits step-up screen, where the user enters an EOB claim code and a
 * service begin date to verify their identity. The date field takes no keyboard input: focusing or
 * tapping it opens a DatePickerDialog limited to the last two years, and the field shows
 * "mm/dd/yyyy" while it is focused and empty. On verify, the code and the date text go into an
 * identity verification request together with the session's device id, second-factor token and
 * user name. The failed and locked callbacks close the progress dialog and log analytics with
 * method "eob".
 */
package com.pelvotro.fepblue.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import app.stepup.BaseActivity;
import app.stepup.StepUpFragment;
import app.auth.request.IdentityVerificationRequestBuilder;
import app.member.state.AppSession;
import app.ui.UiUtils;
import app.ui.DateFormatter;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class StepUpEobFragment extends StepUpFragment {
    EditText eobCodeField, eobDateField;
    /**
     * Created on the first showDatePicker call and reused after that.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * Today's date minus two years, formatted by DateFormatter, which fills the info text's format
     * argument.
     */
    private String getTwoYearsAgoDate() {
        Calendar twoYearsAgo = Calendar.getInstance();
        twoYearsAgo.add(Calendar.YEAR, -2);
        return DateFormatter.formatDate(twoYearsAgo.getTime());
    }

    /**
     * Needs non-empty text other than the placeholder, exactly 10 characters long: "03/15/2023"
     * passes, while "3/15/2023" with 9 characters fails.
     */
    final boolean isCompleteDate(String value) {
        return !TextUtils.isEmpty(value)
            && !value.equals("mm/dd/yyyy")
            && value.length() == 10;
    }


    private void onEobDateFocusChanged(View v, boolean isFocused) {
        if (isFocused) {
            // Throws NullPointerException if getActivity() returns null.
            UiUtils.hideKeyboard((BaseActivity) Objects.requireNonNull(getActivity()));
            // An empty field shows the placeholder while it has focus, and any existing date stays
            // as it is.
            eobDateField.setText(TextUtils.isEmpty(eobDateField.getText().toString()) ? "mm/dd/yyyy" : eobDateField.getText().toString());
            showDatePicker();
        } else {
            // On losing focus, only the placeholder is cleared (compared ignoring case), so an
            // unpicked field ends up empty.
            eobDateField.setText(eobDateField.getText().toString().equalsIgnoreCase("mm/dd/yyyy") ? "" : eobDateField.getText().toString());
        }
    }

    /**
     * A tap on a field that already has focus fires no focus change, so the picker is opened here
     * as well.
     */
    private void onEobDateClicked(View v) {
        showDatePicker();
    }

    /**
     * The month from DatePicker is zero-based, as Calendar.set expects. Clearing focus runs the
     * blur handler, which keeps the formatted date because it is not the placeholder.
     */
    private void onDateSet(DatePicker picker, int y, int month, int d) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(y, month, d);
        eobDateField.setText(DateFormatter.formatDate(selectedDate.getTime()));
        eobDateField.clearFocus();
    }

    /**
     * Dismissing without a choice also clears focus, so the blur handler removes a leftover
     * placeholder.
     */
    private void onDatePickerDismissed(DialogInterface dialog) {
        eobDateField.clearFocus();
    }

    private void bindViews(View view) {

        TextView info = view.findViewById(R.id.tvInfo);
        info.setText(Html.fromHtml(String.format(Locale.ENGLISH, getString(R.string.step_up_eob_info), getTwoYearsAgoDate()), Html.FROM_HTML_MODE_LEGACY));

        eobCodeField = view.findViewById(R.id.etEobCode);
        eobCodeField.addTextChangedListener(new FormCompletenessWatcher(this));

        eobDateField = view.findViewById(R.id.etEobDate);
        // Keeps the soft keyboard closed so the date can only be set through the picker.
        eobDateField.setShowSoftInputOnFocus(false);

        eobDateField.setOnFocusChangeListener( (v, isFocused) -> onEobDateFocusChanged(v, isFocused));

        eobDateField.setOnClickListener( v -> onEobDateClicked(v) );

        eobDateField.addTextChangedListener(new FormCompletenessWatcherAlt(this));
    }

    private void showDatePicker() {
        if (datePickerDialog == null) {
            DatePickerDialog.OnDateSetListener listener =
                    (d, y, m, day) -> onDateSet(d, y, m, day);

            // Selectable range: the last two years up to today
            Calendar now = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(
                    (Context) Objects.requireNonNull(getActivity()), listener,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
            // The max date must be read before now is moved back two years below, because add
            // changes now in place.
            dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
            now.add(Calendar.YEAR, -2);
            dialog.getDatePicker().setMinDate(now.getTimeInMillis());
            // The range is fixed when the dialog is first built and is not recomputed on later
            // openings.
            datePickerDialog = dialog;
        }

        datePickerDialog.setOnDismissListener(d -> onDatePickerDismissed(d));

        datePickerDialog.show();
    }

    public static StepUpEobFragment newInstance() {
        return new StepUpEobFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_step_up_eob;
    }

    /**
     * The trimmed code must have at least 4 characters: " 12 " trims to 2 and fails, "A1B2"
     * passes.
     */
    protected boolean isValidEobCode(String eobCode) {
        return !TextUtils.isEmpty(eobCode.trim())
                && eobCode.trim().length() >=4;
    }

    @Override
    public void onStepUpFailed(String message) {
        dismissProgressDialog();
        final Bundle bundle = new Bundle();
        bundle.putString("step_up_method", "eob");
        bundle.putString("message", message);
        AnalyticsTracker.logEventWithParams("stepUpError", bundle);
    }

    @Override
    public void onStepUpLocked() {
        final Bundle bundle = new Bundle();
        bundle.putString("step_up_method", "eob");
        bundle.putString("remember_device", rememberDeviceSwitch.isChecked() ? "always" : "once");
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
        bundle.putString("step_up_method", "eob");
        bundle.putString("remember_device", rememberDeviceSwitch.isChecked() ? "always" : "once");
        AnalyticsTracker.logEventWithParams("stepUpVerify", bundle);
        submitStepUp(new IdentityVerificationRequestBuilder()
                .deviceAppId(AppSession.getAndroidId())
                .isRememberDevice(rememberDeviceSwitch.isChecked())
                .secondFactorAuthToken(AppSession.getSecondFactorToken())
                .userName(AppSession.getUserName())
                .eobClaimNumber(eobCodeField.getText().toString())
                .serviceBeginDate(eobDateField.getText().toString())
                .build()
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Step Up EOB Screen");
        bindViews(view);
    }
}
