/*
 * Screen of the registration flow that collects member ID, first name, middle initial, last name
 * and date of birth, and passes them to PersonalInfoPresenter. Edits to four of the fields call
 * validateInputs, and the presenter answers through the PersonalInfoView callbacks to show the
 * member ID error and to enable or disable Next. Next shows progress and submits the form. Results
 * arrive in onDataLoaded, which moves to the next page, or in onDataRefreshed and onFailure, which
 * show an error dialog; all three dismiss progress. Date of birth is entered only through a date
 * picker, with a lowercase mm/dd/yyyy hint written into the field while it has focus.
 */
package com.pelvotro.fepblue.registration.steps.personalinfo;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.stepup.BaseActivity;
import app.registration.dialog.RegistrationDialogs;
import app.logging.FepLog;
import app.base.InjectableActivity;
import app.base.PresenterFragment;
import app.response.ApiResponse;
import app.ui.DateFormatter;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.BaselineAdjustSpan;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;

import java.util.Calendar;
import java.util.Objects;

public class PersonalInfoFragment extends PresenterFragment<PersonalInfoPresenter> implements PersonalInfoView
{
    @BindView(R.id.tvNrContactUs) TextView mContactUs;
    @BindView(R.id.nrMemberIdNumber) EditText mMemberIdNumber;
    @BindView(R.id.inputError) AppCompatTextView mError;
    @BindView(R.id.nrFirstName) EditText mFirstName;
    @BindView(R.id.nrMiddleInitial) EditText mMiddleInitial;
    @BindView(R.id.nrLastName) EditText mLastName;
    @BindView(R.id.nrDob) EditText mDob;
    @BindView(R.id.btnNext) Button btnNext;
    @BindView(R.id.svPersonalInformation) ScrollView svPersonalInformation;
    @BindView(R.id.personalInformationSeparator) View separator;

    Unbinder unbinder;

    /**
     * Built on the first showDatePicker call and reused after that, rather than rebuilt each time.
     */
    private DatePickerDialog datePickerDialog = null;

    public static PersonalInfoFragment newInstance()
    {
        return new PersonalInfoFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(getLayoutResId(), container, false);
        // The binding is kept so onDestroyView can release views and listeners; the view fields
        // stay null until this runs.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_nr_personal_info;
    }

    @Override
    public void onDestroyView()
    {
        // Null when onCreateView never ran, so there is nothing to release.
        if (unbinder != null)
            unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        createProgressDialog();
        setupListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // When the fragment becomes visible while already resumed, onResume runs again so the
        // screen tracking, title and header are applied at that moment.
        if (isVisibleToUser && isResumed())
            onResume();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A resume while not visible skips tracking and title, and leaves them to
        // setUserVisibleHint.
        if (!getUserVisibleHint()) return;
        AnalyticsTracker.setCurrentScreen((InjectableActivity) getActivity(), "Registration Personal Detail Screen");
        setupTitle();
        ((RegistrationActivity) Objects.requireNonNull(getActivity())).setHeaderVisible(true);
    }

    @Override
    public void onDataLoaded(ApiResponse responseData)
    {
        goToNextStep();
    }

    public void goToNextStep()
    {
        dismissProgress();

        VerifyIdentityFragment.setHasChildUi(false);

        ((RegistrationActivity) Objects.requireNonNull(getActivity())).goToNextPage();
    }

    private void setupContactUsLink()
    {
        SpannableString ss = new SpannableString(getString(R.string.nr_contact_us));
        ContactUsSpan clickableSpan = new ContactUsSpan(this);
        // The last 11 characters of nr_contact_us become the tappable, bold link; the string must
        // be at least 11 characters long or setSpan throws. Example: a 40-character string gets
        // both spans on indices 29 to 40.
        ss.setSpan(clickableSpan, ss.length() - 11, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), ss.length() - 11, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContactUs.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mContactUs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupTitle()
    {
        SpannableString title = new SpannableString(getString(R.string.nr_personal_info_title));
        // Only the final character gets BaselineAdjustSpan with factor 0.7; an empty title would
        // give a start of -1 and setSpan throws.
        title.setSpan(new BaselineAdjustSpan(.7f), title.length() - 1, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((RegistrationActivity) Objects.requireNonNull(getActivity())).setScreenTitle(title);
    }

    private void setupDobInput()
    {
        // The soft keyboard is suppressed, so the date comes only from the picker, which opens on
        // focus or on click.
        mDob.setShowSoftInputOnFocus(false);
        mDob.setOnFocusChangeListener((v, hasFocus) -> onDobFocusChanged(v, hasFocus));
        mDob.setOnClickListener(v -> onDobClicked(v));
    }

    private void setupListeners()
    {
        setupContactUsLink();

        // Next starts disabled; only the presenter turns it on, through setNextEnabled, once
        // updateNextEnabled passes.
        btnNext.setEnabled(false);

        setupDobInput();

        svPersonalInformation.setOnScrollChangeListener((View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });

        // The middle initial is not part of validateInputs and gets its own watcher instead.
        mMiddleInitial.addTextChangedListener(new MiddleInitialWatcher(this));
    }

    @Override
    public void showError(boolean show)
    {
        // INVISIBLE keeps the label's space in the layout. validateInputs reads this visibility
        // back to decide on Next.
        mError.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setNextEnabled(boolean isEnabled)
    {
        btnNext.setEnabled(isEnabled);
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // The separator shows only after the form has scrolled down from the top, that is when
        // scrollY is above 0.
        separator.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void onDobFocusChanged(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            UiUtils.hideKeyboard((BaseActivity) Objects.requireNonNull(getActivity()));
            // An empty field gets the hint mm/dd/yyyy written into it; a date already entered is
            // kept. Setting the text fires the date watcher, and updateNextEnabled treats the hint
            // as no date.
            mDob.setText(TextUtils.isEmpty(mDob.getText().toString()) ? "MM/dd/yyyy".toLowerCase() : mDob.getText().toString());
            showDatePicker();
        }
        else
        {
            // On focus loss the hint is compared without case and blanked, so an untouched field
            // goes back to empty while a real date stays.
            mDob.setText(mDob.getText().toString().equalsIgnoreCase("MM/dd/yyyy") ? "" : mDob.getText().toString());
        }
    }

    private void onDobClicked(View v)
    {
        showDatePicker();
    }

    private void showDatePicker()
    {
        // The first call builds the dialog with 1 January 2000 as its initial date, since month 0
        // is January; later calls reuse it.
        if (datePickerDialog == null)
        {
            DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> onDateSet(view, year, month, dayOfMonth);
            datePickerDialog = new DatePickerDialog(Objects.requireNonNull(getActivity()), listener, 2000, 0, 1);
        }

        // Clearing focus on dismiss runs the focus-loss branch, so a cancelled picker leaves an
        // empty field rather than the hint.
        datePickerDialog.setOnDismissListener((DialogInterface dialog) -> onDatePickerDismissed(dialog));
        datePickerDialog.show();
    }

    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        Calendar c = Calendar.getInstance();
        // The picker's 0-based month matches Calendar's, so it is passed unchanged: 15 March 1990
        // arrives as month 2. The time of day keeps the current time, and DateFormatter decides
        // the text.
        c.set(year, month, dayOfMonth);
        mDob.setText(DateFormatter.formatDate(c.getTime()));
        // A real date survives this, because the focus-loss branch only blanks the hint.
        mDob.clearFocus();
    }

    private void onDatePickerDismissed(DialogInterface dialog)
    {
        mDob.clearFocus();
    }

    @OnClick(R.id.btnCancel)
    public void onCancel()
    {
        Bundle bundle = new Bundle();
        bundle.putString("source", "personalDetails");
        AnalyticsTracker.logEventWithParams("registerCancelTapped", bundle);
        RegistrationDialogs.showCancelRegistrationDialog(this);
    }

    @OnClick(R.id.btnNext)
    public void onNext()
    {
        // Capture from the UI controls and pass to presenter for verification
        showProgress();

        Bundle bundle = new Bundle();
        bundle.putString("source", "personalDetails");
        AnalyticsTracker.logEventWithParams("registerNextTapped", bundle);

        // Values are trimmed here; the presenter adds the R prefix to the member ID.
        presenter.submitRegistration(
                mMemberIdNumber.getText().toString().trim(),
                mFirstName.getText().toString().trim(),
                mLastName.getText().toString().trim(),
                mMiddleInitial.getText().toString().trim(),
                mDob.getText().toString().trim()
        );

        UiUtils.hideKeyboard((AppCompatActivity) Objects.requireNonNull(getActivity()));
    }

    /**
     * Runs on every text change in these four fields. validateMemberId must run first, because it
     * sets mError's visibility and the next call reads that visibility as its first argument.
     * Example: member ID 1234567 shows the error, so Next stays disabled even with every other
     * field filled.
     */
    @OnTextChanged({
            R.id.nrMemberIdNumber,
            R.id.nrFirstName,
            R.id.nrLastName,
            R.id.nrDob
    })
    public void validateInputs()
    {
        presenter.validateMemberId(mMemberIdNumber.getText().toString());
        presenter.updateNextEnabled(
                mError.getVisibility() != View.VISIBLE,
                mMemberIdNumber.getText().toString(),
                mFirstName.getText().toString(),
                mLastName.getText().toString(),
                mDob.getText().toString());
    }

    @Override
    public void onDataRefreshed(ApiResponse apiResponse)
    {
        FepLog.logDebug("-- onSvcCallFail(): response: " + apiResponse);

        dismissProgress();

        // A null response or null message only dismisses progress and shows no dialog.
        // LockoutException is passed to the dialog as PersonInfoLockoutException; any other
        // message is passed as it is.
        if (apiResponse != null && apiResponse.getMessage() != null)
        {
            String message = apiResponse.getMessage();
            RegistrationDialogs.showVerificationErrorDialog(this, "LockoutException".equals(message) ? "PersonInfoLockoutException" : message);
        }
    }

    @Override
    public void onFailure(Throwable t)
    {
        FepLog.logDebug("-- onSvcCallFail(): e: " + t);
        dismissProgress();
        // A null throwable is reported as an empty string.
        RegistrationDialogs.showVerificationErrorDialog(this, t != null ? t.toString() : "");
    }
}
