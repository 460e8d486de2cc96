/*
 * Runs the create-username-and-password step of registration. Text watchers and focus changes feed
 * the presenter's format checks and its server username check, and the presenter calls back
 * through CreateUserView to show errors, hints, the progress indicator and the Next button state.
 * Next is enabled through checkFormValidity, which reads the visibility of the error and hint
 * views plus the static usernameAvailable flag and lets the presenter decide. Server results
 * arrive through the onData and onFailure callbacks, which stop the progress indicator and then
 * update the form, show a dialog or move to the next page.
 */
package com.pelvotro.fepblue.registration.steps.user;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.response.ApiResponse;
import app.registration.dialog.RegistrationDialogs;
import app.base.InjectableActivity;
import app.base.PresenterFragment;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.BaselineAdjustSpan;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class CreateUserFragment extends PresenterFragment<CreateUserPresenter>
        implements CreateUserView {

    /**
     * Static, so other classes can set it before this screen resumes; onResume clears the form
     * while it is true.
     */
    private static boolean clearFormOnResume;
    /**
     * Static flag. Any username edit sets it false, and onDataLoaded sets it true; Next stays
     * disabled while it is false.
     */
    private static boolean usernameAvailable;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvNrContactUs)
    TextView mContactUs;
    @BindView(R.id.svCreateUser)
    ScrollView svCreateUser;
    @BindView(R.id.createUserSeparator)
    View separator;
    @BindView(R.id.nrUserName)
    TextInputEditText mUserName;

    @BindView(R.id.nrPassword)
    TextInputEditText mPassword;

    @BindView(R.id.passwordInfo)
    AppCompatTextView mPasswordInfo;
    @BindView(R.id.userNameError)
    AppCompatTextView mUserNameError;

    @BindView(R.id.pbUsernameValidating)
    ProgressBar mUsernameValidatingProgress;
    Unbinder unbinder;

    private void checkFormValidity() {
        Editable userNameField = mUserName.getText();
        Editable passwordField = mPassword.getText();

        if ((userNameField != null) && (passwordField != null)) {
            String userName = userNameField.toString().trim();
            String password = passwordField.toString().trim();
            // Error and hint visibility stand in for format validity: a shown message counts as an
            // invalid field.
            boolean isUserNameFormatValid = mUserNameError.getVisibility() != View.VISIBLE;
            boolean isPasswordFormatValid = mPasswordInfo.getVisibility() != View.VISIBLE;
            presenter.updateNextButton(userName, password,
                    isUserNameFormatValid, isPasswordFormatValid, usernameAvailable);
        }
    }

    public static CreateUserFragment newInstance() {
        return new CreateUserFragment();
    }

    /**
     * Shows the separator only once the form has scrolled down from the very top (scrollY above
     * 0).
     */
    private void updateSeparator(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        separator.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean onScrollTouch(View v, MotionEvent event) {
        // Action value 0 is MotionEvent.ACTION_DOWN, so any touch that starts on the scroll view
        // takes focus from both fields. Losing focus on the username field triggers its server
        // check.
        if (event.getAction() == 0) {
            mUserName.clearFocus();
            mPassword.clearFocus();
        }
        // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
        return false;
    }

    public static void setClearFormOnResume(boolean clearOnResume) {
        clearFormOnResume = clearOnResume;
    }

    private void updateTitle() {
        SpannableString ss = new SpannableString(getString(R.string.nr_personal_info_title));
        // Only the final character of the title is wrapped, so the title string must not be empty.
        ss.setSpan(new BaselineAdjustSpan(0.7f), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((RegistrationActivity) requireActivity()).setScreenTitle(ss);
    }

    public static void setUsernameAvailable(boolean available) {
        CreateUserFragment.usernameAvailable = available;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {

        btnNext.setEnabled(false);
        setupContactUsLink();

        // The cast selects View.OnScrollChangeListener. The lambda's arguments arrive as scrollX,
        // scrollY, oldScrollX and oldScrollY.
        svCreateUser.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) ->
                updateSeparator(view, i, i1, i2, i3)
        );

        svCreateUser.setOnTouchListener((view, motionEvent) ->
                onScrollTouch(view, motionEvent)
        );
    }

    @Override
    public void onDataLoaded(ApiResponse response) {
        // Treats a loaded response as a free username. The flag is set before checkFormValidity so
        // that Next can turn on in the same pass.
        setUsernameValidating(false);
        setUsernameAvailable(true);
        checkFormValidity();
        setUsernameError(null);
    }

    @Override
    public void setPasswordInfoText(String message) {
        mPasswordInfo.setText(message);
    }

    @Override
    public void setPasswordInfoVisible(boolean isVisible) {
        mPasswordInfo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // Empties the form fields and hides their messages
    public void resetForm() {
        if (mUserName != null) {
            // Setting empty text fires the text watchers, which disable Next and mark the username
            // unavailable. The message views are then hidden after that. The null checks cover
            // calls made after unbind has cleared the fields.
            mUserName.setText("");
            mUserNameError.setVisibility(View.GONE);
        }
        if (mPassword != null) {
            mPassword.setText("");
            mPasswordInfo.setVisibility(View.GONE);
        }
        // Resets the flag so that later resumes keep what the user typed.
        setClearFormOnResume(false);
    }

    /**
     * Contact Us link: the last 11 characters become a bold, clickable span.
     */
    public void setupContactUsLink() {
        SpannableString ss = new SpannableString(getString(R.string.nr_contact_us));
        // Both spans cover the last 11 characters, so the string resource must have at least 11
        // characters.
        ss.setSpan(new ContactUsSpan(this), ss.length() - 11, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), ss.length() - 11, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContactUs.setText(ss);
        // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpan.
        mContactUs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setUsernameError(SpannableString errorMsg) {
        mUserNameError.setText(errorMsg);
        // A null or empty message hides the view, and checkFormValidity then counts the username
        // as valid.
        mUserNameError.setVisibility(TextUtils.isEmpty(errorMsg) ? View.GONE : View.VISIBLE);
        checkFormValidity();
    }

    @Override
    public void setNextEnabled(boolean isEnabled) {
        btnNext.setEnabled(isEnabled);
    }

    /**
     * Fragment inflation through ButterKnife.
     *
     * @return inflated fragment view
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Keeps the Unbinder so that onDestroyView can release the bound views and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUsernameValidating(boolean validating) {
        mUsernameValidatingProgress.setVisibility(validating ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * The binding class wires this handler to the cancel button.
     */
    @OnClick
    public void onCancel() {
        Bundle params = new Bundle();
        params.putString("source", "credentialsCreation");
        AnalyticsTracker.logEventWithParams("registerCancelTapped", params);
        // show cancel registration dialog
        RegistrationDialogs.showCancelRegistrationDialog(this);
    }

    @OnFocusChange(R.id.nrUserName)
    public void onFocusChangeUsername(View view, boolean hasFocus) {

        if (view.getId() == R.id.nrUserName) {
            if (!hasFocus) {
                // When focus leaves an empty field, the format error is hidden, so an untouched
                // field shows no message.
                if (TextUtils.isEmpty(Objects.requireNonNull(mUserName.getText()).toString())) {
                    mUserNameError.setVisibility(View.GONE);
                }
            }
            // Asks the server about the username only when focus leaves a field that is non-empty
            // and has no format error. The password is left empty and the action is marked
            // "FOCUS_CHANGE".
            if (!hasFocus && !TextUtils.isEmpty(mUserName.getText().toString().trim())
                    && mUserNameError.getVisibility() != View.VISIBLE) {
                presenter.submitCredentials(mUserName.getText().toString().trim(), "", "FOCUS_CHANGE");
            } else {
                // Any other focus change hides the progress indicator, even if no check is
                // running.
                setUsernameValidating(false);
            }
        }
    }

    @OnClick(R.id.btnNext)
    public void onNext() {
        Bundle params = new Bundle();
        params.putString("source", "credentialsCreation");
        AnalyticsTracker.logEventWithParams("registerNextTapped", params);

        String username = mUserName.getText() != null ? mUserName.getText().toString().trim() : "";
        String password = mPassword.getText() != null ? mPassword.getText().toString().trim() : "";

        // Uses the same presenter call as the focus check, but with the password and the action
        // "NEXT". Empty strings are sent when a field has no Editable.
        presenter.submitCredentials(username, password, "NEXT");
    }

    @OnTextChanged(value = R.id.nrPassword)
    public void validatePassword() {

        Editable passwordField = mPassword.getText();

        if (passwordField != null) {
            String password = passwordField.toString().trim();

            if (!TextUtils.isEmpty(password)) {
                // The strength check runs only for non-empty text. Clearing the field leaves the
                // previous hint and its visibility as they were.
                presenter.validatePasswordStrength(mPassword.getText().toString().trim());
            }
            checkFormValidity();
        }
    }

    @OnTextChanged(value = R.id.nrUserName)
    public void validateUserName() {

        // Every edit disables Next and marks the username unavailable until a server response
        // confirms it again.
        btnNext.setEnabled(false);
        setUsernameAvailable(false);
        Editable userNameField = mUserName.getText();

        if (userNameField != null) {
            String userName = userNameField.toString().trim();

            if (!TextUtils.isEmpty(userName)) {
                // A trimmed name is passed, so the presenter's length check and regex check see
                // the same text.
                presenter.validateUsernameFormat(mUserName.getText().toString().trim());
            }
        }
    }

    @Override
    public void onDataUpdated(ApiResponse response) {
        setUsernameValidating(false);

        if (response != null) {
            // "UAP_OK" moves on to the next page, and a taken username shows a register-error
            // dialog. "UAP_ERROR" and any unknown message show a general verification-error
            // dialog. A null response only hides the progress indicator.
            switch (response.getMessage()) {
                case "UAP_OK":
                    ((RegistrationActivity) requireActivity()).goToNextPage();
                    break;

                case "UsernameExistsException":
                    RegistrationDialogs.showVerificationErrorDialog(this, "RegisterError");
                    break;

                case "UAP_ERROR":
                default:
                    RegistrationDialogs.showVerificationErrorDialog(this, "VerificationError");
            }
        }
    }

    @Override
    public void onDataRefreshed(ApiResponse response) {
        setUsernameValidating(false);

        switch (response.getMessage()) {
            // An invalid request token is shown in a dialog keyed by the message itself.
            case "InvalidRequestTokenException":
                RegistrationDialogs.showVerificationErrorDialog(this, response.getMessage());
                break;

            case "UsernameExistsException":
                // setUsernameError shows the taken message, and its visible error view keeps Next
                // disabled.
                setUsernameError(presenter.usernameTakenError());
                setUsernameAvailable(false);
                break;

            // Any other message only hides the progress indicator.
            default:
        }
    }

    @Override
    public void onFailure(Throwable e) {
        setUsernameValidating(false);
        RegistrationDialogs.showVerificationErrorDialog(this, "VerificationError");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createProgressDialog();
        setupViews();
    }

    // Refreshes the screen when it becomes visible while already resumed
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Pager-style hosts can resume fragments that are off screen, and onResume skips its work
        // for them. This call replays the resume work once the fragment is both resumed and
        // visible.
        if (isVisibleToUser) {
            // isResumed() must hold before the resume logic is run by hand.
            if (isResumed()) {
                onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!getUserVisibleHint()) return;

        // Static setters on VerifyIdentityFragment, set each time this screen becomes the visible
        // resumed page.
        VerifyIdentityFragment.setResumable(false);
        VerifyIdentityFragment.setHasChildUi(true);
        ((RegistrationActivity) requireActivity()).setHeaderVisible(true);
        AnalyticsTracker.setCurrentScreen((InjectableActivity) getActivity(), "Registration Create Username Password Screen");
        FepLog.logDebug(">>> Create user Resume");
        updateTitle();

        // Checked last, so the title and header are already updated before the fields are emptied.
        if (clearFormOnResume) {
            resetForm();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nr_create_user;
    }
}
