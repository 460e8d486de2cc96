package com.pelvotro.fepblue.enrollmentinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import app.api.MemberServiceHelper;
import app.base.PresenterFragment;
import app.member.roster.MemberRosterInfo;
import app.member.state.AppSession;
import app.member.state.RosterState;
import app.mvp.contract.MvpCallbacks;
import app.oauth.OAuthUtils;
import app.response.ApiResponse;
import app.stepup.BaseActivity;
import app.ui.DateFormatter;
import app.ui.UiUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvotro.fepblue.R;

/**
 * One roster member's enrollment information: name, contract-holder status, gender, date of birth
 * and masked SSN, with the enrollment links for the member type. The date of birth and SSN can be
 * edited and saved through the roster update call.
 */
public class EnrollmentInfoFragment extends PresenterFragment<EnrollmentInfoPresenter>
        implements EnrollmentInfoMvpView, MvpCallbacks {

    private static final String ARG_MEMBER_ID = "memberId";

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.enrollment_member_name)
    TextView memberFullName;
    @BindView(R.id.contract_holder)
    TextView memberContractStatus;
    @BindView(R.id.member_profile_icon)
    ImageView memberImage;
    @BindView(R.id.member_gender_txt)
    TextView memberGender;
    @BindView(R.id.member_dob_txt)
    TextView memberDOB;
    @BindView(R.id.member_ssn_txt)
    TextView memberSSN;
    @BindView(R.id.btnEditMemberInfo)
    Button editMemberInfo;
    @BindView(R.id.btnMemberEditSave)
    Button memberEditSave;
    @BindView(R.id.tvCancelMemberEdit)
    TextView cancelMemberEdit;
    @BindView(R.id.enrollment_sso_links)
    RecyclerView enrollmentSSOLinksView;
    @BindView(R.id.tilMemberDob)
    TextInputLayout tilMemberDob;
    @BindView(R.id.tilMemberSsn1)
    TextInputLayout tilMemberSsn1;
    @BindView(R.id.tilMemberSsn2)
    TextInputLayout tilMemberSsn2;
    @BindView(R.id.member_confirm_ssn_txt)
    TextView confirmMemberSSN;
    @BindView(R.id.etMemberDob)
    EditText etMemberDob;
    @BindView(R.id.etMemberSsn1)
    EditText etMemberSsn1;
    @BindView(R.id.etMemberSsn2)
    EditText etMemberSsn2;
    @BindView(R.id.errorMemberDob)
    AppCompatTextView errorMemberDob;
    @BindView(R.id.errorMemberSsn1)
    AppCompatTextView errorMemberSsn1;
    @BindView(R.id.errorMemberSsn2)
    AppCompatTextView errorMemberSsn2;

    private MemberRosterInfo memberInfo;

    /**
     * Only the member id travels in the arguments; the member is looked up in the roster held by
     * RosterState, so a saved change shows in the roster as well.
     */
    public static EnrollmentInfoFragment newInstance(MemberRosterInfo info) {
        Bundle args = new Bundle();
        args.putLong(ARG_MEMBER_ID, info.getMemberId());
        EnrollmentInfoFragment fragment = new EnrollmentInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enrollment_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long memberId = requireArguments().getLong(ARG_MEMBER_ID);
        for (MemberRosterInfo info : RosterState.getMemberRoster()) {
            if (info.getMemberId() == memberId) {
                memberInfo = info;
            }
        }
        ((BaseActivity) requireActivity()).setTitleText(getString(R.string.enrollment_info_title));
        showEditForm(false);
        if (memberInfo == null) {
            // The roster no longer holds this member: nothing to show or edit.
            editMemberInfo.setVisibility(View.GONE);
            return;
        }
        presenter.setMemberInfo(memberInfo);

        memberFullName.setText(memberInfo.getFullName());
        memberContractStatus.setText(memberInfo.isContractHolder()
                ? getString(R.string.enrollment_contract_holder) : memberInfo.getRelationshipDescription());
        memberImage.setImageResource(memberInfo.isAdult() ? R.drawable.ic_adult_blue : R.drawable.ic_child_blue);
        memberGender.setText(getString(R.string.enrollment_gender, genderText(memberInfo.getGender())));
        showMemberDetails();

        enrollmentSSOLinksView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The link rows open their links through the hosting BaseActivity.
        enrollmentSSOLinksView.setAdapter(new EnrollmentHelpfulLinkAdapter(presenter.getFilteredEntries(), getActivity()));
    }

    private String genderText(String gender) {
        if (MemberRosterInfo.GENDER_FEMALE.equalsIgnoreCase(gender)) {
            return getString(R.string.enrollment_gender_female);
        }
        if (MemberRosterInfo.GENDER_MALE.equalsIgnoreCase(gender)) {
            return getString(R.string.enrollment_gender_male);
        }
        return gender;
    }

    /**
     * The SSN shows only its last four digits.
     */
    private void showMemberDetails() {
        memberDOB.setText(getString(R.string.enrollment_dob, memberInfo.getDateOfBirth()));
        String ssnDigits = memberInfo.getSsn().replaceAll("[^0-9]", "");
        String maskedSsn = memberInfo.isBlankSSnItin() || ssnDigits.length() < 4
                ? getString(R.string.enrollment_ssn_none)
                : getString(R.string.enrollment_ssn_masked, ssnDigits.substring(ssnDigits.length() - 4));
        memberSSN.setText(getString(R.string.enrollment_ssn, maskedSsn));
    }

    /**
     * Switches between the member's details with the edit button and the form with save and
     * cancel. The form starts from the current date of birth and empty SSN fields.
     */
    private void showEditForm(boolean editing) {
        int formVisibility = editing ? View.VISIBLE : View.GONE;
        int detailsVisibility = editing ? View.GONE : View.VISIBLE;
        memberDOB.setVisibility(detailsVisibility);
        memberSSN.setVisibility(detailsVisibility);
        editMemberInfo.setVisibility(detailsVisibility);
        tilMemberDob.setVisibility(formVisibility);
        tilMemberSsn1.setVisibility(formVisibility);
        confirmMemberSSN.setVisibility(formVisibility);
        tilMemberSsn2.setVisibility(formVisibility);
        memberEditSave.setVisibility(formVisibility);
        cancelMemberEdit.setVisibility(formVisibility);
        errorMemberDob.setVisibility(View.GONE);
        errorMemberSsn1.setVisibility(View.GONE);
        errorMemberSsn2.setVisibility(View.GONE);
        if (editing) {
            etMemberDob.setText(memberInfo.getDateOfBirth());
            etMemberSsn1.setText("");
            etMemberSsn2.setText("");
            validateInputs();
        }
    }

    private String dobInput() {
        return etMemberDob.getText().toString().trim();
    }

    private String ssnInput() {
        return etMemberSsn1.getText().toString().trim();
    }

    private String confirmSsnInput() {
        return etMemberSsn2.getText().toString().trim();
    }

    private boolean isValidDob(String dob) {
        return dob.matches("[0-9]{2}/[0-9]{2}/[0-9]{4}") && DateFormatter.isDatePast(dob);
    }

    private boolean isValidSsn(String ssn) {
        return ssn.matches("[0-9]{9}");
    }

    @OnClick(R.id.btnEditMemberInfo)
    void onClickBtnEditMemberInfo() {
        presenter.trackEditInfo(memberInfo.getRelationshipDescription());
        showEditForm(true);
    }

    @OnClick(R.id.tvCancelMemberEdit)
    void onClickTextCancelMemberEdit() {
        UiUtils.hideKeyboard((BaseActivity) requireActivity());
        showEditForm(false);
    }

    /**
     * Sends the date of birth and, when one was entered, the SSN. The reply comes back through
     * onDataLoaded, onDataRefreshed or onFailure.
     */
    @OnClick(R.id.btnMemberEditSave)
    void onClickBtnMemberEditSave() {
        UiUtils.hideKeyboard((BaseActivity) requireActivity());
        String fepId = OAuthUtils.parseFifthField(AppSession.getToken());
        // In the order of MemberRosterUpdateRequest: memberId, contractId, selectedMemberId, ssn,
        // dateOfBirth, fepId, apiVersion.
        MemberServiceHelper.updateMembersRoster(getActivity(), this, AppSession.getMemberId(), AppSession.getContractId(),
                String.valueOf(memberInfo.getMemberId()), ssnInput(), dobInput(), fepId, "1.0");
    }

    /**
     * Save is enabled when the date of birth is a past MM/dd/yyyy date, the SSN is either left
     * empty or 9 digits confirmed by the second field, and something differs from what is stored.
     */
    @OnTextChanged({R.id.etMemberDob, R.id.etMemberSsn1, R.id.etMemberSsn2})
    void validateInputs() {
        String dob = dobInput();
        String ssn = ssnInput();
        errorMemberDob.setVisibility(dob.length() >= 10 && !isValidDob(dob) ? View.VISIBLE : View.GONE);
        boolean ssnReady = ssn.isEmpty() ? confirmSsnInput().isEmpty() : isValidSsn(ssn) && ssn.equals(confirmSsnInput());
        boolean changed = !ssn.isEmpty() || !dob.equals(memberInfo.getDateOfBirth());
        memberEditSave.setEnabled(isValidDob(dob) && ssnReady && changed);
    }

    /**
     * "Next" on the SSN field moves on to its confirmation.
     */
    @OnEditorAction(R.id.etMemberSsn1)
    boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            etMemberSsn2.requestFocus();
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.etMemberSsn1)
    void onTextChangedMemberSsn1() {
        String ssn = ssnInput();
        if (ssn.isEmpty() || isValidSsn(ssn)) {
            errorMemberSsn1.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.etMemberSsn2)
    void onTextChangedMemberSsn2() {
        String confirmSsn = confirmSsnInput();
        boolean mismatch = confirmSsn.length() >= ssnInput().length() && !confirmSsn.equals(ssnInput());
        errorMemberSsn2.setVisibility(!confirmSsn.isEmpty() && mismatch ? View.VISIBLE : View.GONE);
    }

    /**
     * Entering the confirmation checks the first SSN; leaving it checks that both match.
     */
    @OnFocusChange(R.id.etMemberSsn2)
    void onFocusSsn2(boolean hasFocus) {
        if (hasFocus) {
            String ssn = ssnInput();
            errorMemberSsn1.setVisibility(!ssn.isEmpty() && !isValidSsn(ssn) ? View.VISIBLE : View.GONE);
        } else {
            String confirmSsn = confirmSsnInput();
            errorMemberSsn2.setVisibility(!confirmSsn.isEmpty() && !confirmSsn.equals(ssnInput()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The update succeeded: the member in the roster takes the new values.
     */
    @Override
    public void onDataLoaded(ApiResponse response) {
        memberInfo.setDateOfBirth(dobInput());
        String ssn = ssnInput();
        if (!TextUtils.isEmpty(ssn)) {
            memberInfo.setSsn(ssn.substring(0, 3) + "-" + ssn.substring(3, 5) + "-" + ssn.substring(5));
            memberInfo.setBlankSSnItin(false);
        }
        showMemberDetails();
        showEditForm(false);
        Snackbar.make(coordinatorLayout, R.string.enrollment_saved, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDataRefreshed(ApiResponse response) {
        String message = response != null && !TextUtils.isEmpty(response.getMessage())
                ? response.getMessage() : getString(R.string.enrollment_save_failed);
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Throwable throwable) {
        Snackbar.make(coordinatorLayout, R.string.enrollment_save_failed, Snackbar.LENGTH_LONG).show();
    }
}
