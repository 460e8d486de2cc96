/*
 * Email entry step of registration: each edit of the address goes to the presenter, which shows or
 * hides the inline error and enables or disables Next. A Next tap logs analytics, shows progress
 * and sends the trimmed address through the presenter, together with the session's contract id,
 * member id and request token. onDataLoaded moves the activity to the next page; onDataRefreshed
 * and onFailure dismiss progress and show an error dialog. Views are bound in onCreateView and
 * released in onDestroyView, and a static flag lets other code request that the field be cleared
 * on the next visible resume.
 */
package com.pelvotro.fepblue.registration.steps.email;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.member.state.AppSession;
import app.logging.FepLog;
import app.account.createaccount.CreateAccountRequest;
import app.response.ApiResponse;
import app.base.PresenterFragment;
import app.base.InjectableActivity;
import app.ui.UiUtils;
import app.registration.dialog.RegistrationDialogs;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.BaselineAdjustSpan;
import com.pelvotro.fepblue.registration.steps.RegistrationActivity;
import com.pelvotro.fepblue.registration.steps.verifyidentityui.VerifyIdentityFragment;
import com.pelvotro.fepblue.registration.steps.user.CreateUserFragment;

import java.util.Objects;

public class VerifyEmailFragment extends PresenterFragment<VerifyEmailPresenter> implements VerifyEmailView {

    @BindView(R.id.btnNext)
    Button btnNext;

    Unbinder unbinder;

    @BindView(R.id.verifyEmailSeparator)
    View separator;

    @BindView(R.id.nrEmailAddress)
    EditText mEmailAddress;

    @BindView(R.id.tvNrContactUs)
    TextView mContactUs;

    @BindView(R.id.tvVerifyEmailInfo)
    TextView mInfo;

    @BindView(R.id.inputError)
    TextView mInputError;

    @BindView(R.id.svVerifyEmail)
    ScrollView svEmailVerification;

    /**
     * Static, so every instance shares it and it outlives a recreated fragment; it is read only in
     * onResume and reset only by clearEmailField once the field is bound.
     */
    private static boolean shouldClearEmail = false;

    /**
     * Returns a new instance of {@link VerifyEmailFragment}.
     */
    public static VerifyEmailFragment newInstance() {
        VerifyEmailFragment fragment = new VerifyEmailFragment();
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        int resId = getLayoutResId();
        View view = inflater.inflate(resId, container, false);
        // Binding assigns every @BindView field and wires the click, focus and text listeners; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_nr_verify_email;
    }

    @Override public void onDestroyView() {
        // The null check covers a view that was never bound; unbinding nulls the bound fields, so
        // later calls such as clearEmailField must tolerate a null field.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress dialog is created here, before any Next tap can call showProgress.
        createProgressDialog();
        setupViews();
    }

    private void updateSeparatorVisibility(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // INVISIBLE rather than GONE keeps the separator's space, so the layout does not shift;
        // scrollY 1 shows it and 0 hides it.
        separator.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void onDataLoaded(ApiResponse resp) {
        goToNextStep();
    }

    private void goToNextStep() {
        // go to next step in registration process
        CreateUserFragment.setClearFormOnResume(true);
        // Progress is dismissed before the page changes so the dialog does not stay up over the
        // next step.
        dismissProgress();
        ((RegistrationActivity) Objects.requireNonNull(getActivity())).goToNextPage();
    }

    @Override public void onDataRefreshed(ApiResponse resp) {
        FepLog.logDebug("-- onSvcCallFail(): response: " + resp);
        dismissProgress();
        // A response with no message only dismisses progress and shows no dialog.
        if (resp != null && resp.getMessage() != null) {
            RegistrationDialogs.showVerificationErrorDialog(this, resp.getMessage());
        }
    }

    @Override public void onFailure(Throwable e) {
        FepLog.logDebug("-- onSvcCallFail(): e: " + e);
        dismissProgress();
        // A null throwable yields an empty message, so a dialog is still shown.
        RegistrationDialogs.showVerificationErrorDialog(this, e != null ? e.toString() : "");
    }

    private void setupContactUsLink() {
        SpannableString ss = new SpannableString(getString(R.string.nr_contact_us));
        ContactUsSpan link1 = new ContactUsSpan(this);
        // This links the last 11 characters of the string resource, so the resource needs at least
        // 11 characters or setSpan gets a negative start and throws; the bold span below covers
        // the same range, so the clickable text is also bold.
        ss.setSpan(link1, ss.length() - 11, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // change the font weight of the link text to bold
        ss.setSpan(new StyleSpan(Typeface.BOLD), ss.length() - 11, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContactUs.setText(ss);
        // LinkMovementMethod is what routes taps on the text to the span's onClick.
        mContactUs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupInfoText() {
        SpannableString info = new SpannableString("You will need to enter a verified email address below. We protect your privacy, and we won't send you spam");
        PrivacySpan link2 = new PrivacySpan(this);
        // The literal has 106 characters, so the span runs from index 55 to 78 and covers exactly
        // "We protect your privacy", without the comma; editing the sentence shifts which words
        // are linked.
        info.setSpan(link2, info.length() - 51, info.length() - 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mInfo.setText(info);
        mInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // marks the email field to be cleared on the next resume
    public static void setShouldClearEmail(boolean shouldClear) {
        // Takes effect the next time onResume runs, not immediately.
        shouldClearEmail = shouldClear;
    }

    private void setupTitle() {
        SpannableString spannableString = new SpannableString(getString(R.string.nr_personal_info_title));
        // adjust the baseline of the last character
        spannableString.setSpan(new BaselineAdjustSpan(0.7f), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((RegistrationActivity) Objects.requireNonNull(getActivity())).setScreenTitle(spannableString);
    }

    private void setupViews() {
        // init next button state
        setNextEnabled(false);
        setupContactUsLink();

        setupInfoText();
        // listens for scrolling events
        svEmailVerification.setOnScrollChangeListener(this::updateSeparatorVisibility);

    }

    public void clearEmailField() {
        if (mEmailAddress != null) {
            // Setting empty text fires the text watcher, so the presenter re-validates and
            // disables Next.
            mEmailAddress.setText("");
            // after the fields have been cleared,
            // we no longer should clear them
            shouldClearEmail = false;
        }
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        btnNext.setEnabled(enabled);
    }

    @Override public void showInputError(boolean show) {
        mInputError.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btnCancel) public void onCancel() {

        Bundle bundle = new Bundle();
        bundle.putString("source", "emailEntry");
        AnalyticsTracker.logEventWithParams("registerCancelTapped", bundle);

        RegistrationDialogs.showCancelRegistrationDialog(this);
    }

    @OnClick(R.id.btnNext) public void onNext() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "emailEntry");
        AnalyticsTracker.logEventWithParams("registerNextTapped", bundle);
        showProgress();
        // register the user here
        CreateAccountRequest createAccountRequest = AppSession.getAnalyticsConfig();
        // The address is trimmed here, matching the trimmed text that validation checked.
        String email = mEmailAddress.getText().toString().trim();

        presenter.registerUser(email,
                createAccountRequest.getContractId(),
                createAccountRequest.getMemberId(),
                createAccountRequest.getRequestToken(),
                "1.0");
        UiUtils.hideKeyboard((AppCompatActivity) Objects.requireNonNull(getActivity()));
    }

    @OnFocusChange(R.id.nrEmailAddress)
    public void onFocusChangedEmail(boolean gainFocus) {

    }

    /**
     * onResume returns early while this page is not visible, so when the page becomes visible
     * while already resumed, onResume is run again here to do the screen setup.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refresh the screen when it becomes visible
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // A resumed fragment may not be the page the user sees; this guard confines the title,
        // analytics, header and clearing to the visible page.
        if (!getUserVisibleHint()) return;

        VerifyIdentityFragment.setResumable(false);
        VerifyIdentityFragment.setHasChildUi(true);
        AnalyticsTracker.setCurrentScreen((InjectableActivity) getActivity(), "Registration Email Verification Screen");
        FepLog.logDebug(">>> Verify Email On Resume");
        setupTitle();
        if (shouldClearEmail)
            clearEmailField();

        // show the header for this screen
        ((RegistrationActivity) Objects.requireNonNull(getActivity())).setHeaderVisible(true);
    }

    @OnTextChanged(R.id.nrEmailAddress)
    public void validateEmail() {
        // Each keystroke sends the trimmed text to the presenter, which decides both the error
        // visibility and the Next button state.
        String text = mEmailAddress.getText().toString().trim();
        presenter.validateEmail2(text);
    }
}
