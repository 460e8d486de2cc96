/*
 * Connects an EnrollmentInfoFragment's fields to views inside a source view and routes their
 * events to the fragment's methods. The constructor finds each required view by id, casts it,
 * assigns it to the fragment, and attaches click, editor-action, focus and text listeners. It
 * keeps each view that gets a listener, and each text watcher, in its own fields so that unbind
 * can detach exactly those listeners. unbind works once per instance: it nulls the fragment's
 * fields and removes the listeners, and a second call throws.
 */
package com.pelvotro.fepblue.enrollmentinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.google.android.material.textfield.TextInputLayout;

public class EnrollmentInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private EnrollmentInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other view fields below serve the same
   * purpose for their listeners.
   */
  private View editMemberInfoView;

  private View memberEditSaveView;

  private View cancelMemberEditView;

  private View etMemberDobView;

  /**
   * The watcher object is stored because removeTextChangedListener needs the same instance that
   * was added.
   */
  private TextWatcher dobTextWatcher;

  private View etMemberSsn1View;

  private TextWatcher ssn1TextWatcher;

  private View etMemberSsn2View;

  private TextWatcher ssn2TextWatcher;

  public EnrollmentInfoFragment_ViewBinding(final EnrollmentInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that failure.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.memberFullName = Utils.findRequiredViewAsType(source, R.id.enrollment_member_name, "field 'memberFullName'", TextView.class);
    target.memberContractStatus = Utils.findRequiredViewAsType(source, R.id.contract_holder, "field 'memberContractStatus'", TextView.class);
    target.memberImage = Utils.findRequiredViewAsType(source, R.id.member_profile_icon, "field 'memberImage'", ImageView.class);
    target.memberGender = Utils.findRequiredViewAsType(source, R.id.member_gender_txt, "field 'memberGender'", TextView.class);
    target.memberDOB = Utils.findRequiredViewAsType(source, R.id.member_dob_txt, "field 'memberDOB'", TextView.class);
    target.memberSSN = Utils.findRequiredViewAsType(source, R.id.member_ssn_txt, "field 'memberSSN'", TextView.class);
    // The untyped view is kept for attaching the listener, while castView gives the fragment a
    // Button-typed field.
    view = Utils.findRequiredView(source, R.id.btnEditMemberInfo, "field 'editMemberInfo' and method 'onClickBtnEditMemberInfo'");
    target.editMemberInfo = Utils.castView(view, R.id.btnEditMemberInfo, "field 'editMemberInfo'", Button.class);
    editMemberInfoView = view;
    // The parameter p0 is ignored, so the fragment method takes no arguments and only learns that
    // the button was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnEditMemberInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMemberEditSave, "field 'memberEditSave' and method 'onClickBtnMemberEditSave'");
    target.memberEditSave = Utils.castView(view, R.id.btnMemberEditSave, "field 'memberEditSave'", Button.class);
    memberEditSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnMemberEditSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelMemberEdit, "field 'cancelMemberEdit' and method 'onClickTextCancelMemberEdit'");
    target.cancelMemberEdit = Utils.castView(view, R.id.tvCancelMemberEdit, "field 'cancelMemberEdit'", TextView.class);
    cancelMemberEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextCancelMemberEdit();
      }
    });
    target.enrollmentSSOLinksView = Utils.findRequiredViewAsType(source, R.id.enrollment_sso_links, "field 'enrollmentSSOLinksView'", RecyclerView.class);
    target.tilMemberDob = Utils.findRequiredViewAsType(source, R.id.tilMemberDob, "field 'tilMemberDob'", TextInputLayout.class);
    target.tilMemberSsn1 = Utils.findRequiredViewAsType(source, R.id.tilMemberSsn1, "field 'tilMemberSsn1'", TextInputLayout.class);
    target.tilMemberSsn2 = Utils.findRequiredViewAsType(source, R.id.tilMemberSsn2, "field 'tilMemberSsn2'", TextInputLayout.class);
    target.confirmMemberSSN = Utils.findRequiredViewAsType(source, R.id.member_confirm_ssn_txt, "field 'confirmMemberSSN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etMemberDob, "field 'etMemberDob' and method 'validateInputs'");
    target.etMemberDob = Utils.castView(view, R.id.etMemberDob, "field 'etMemberDob'", EditText.class);
    etMemberDobView = view;
    // Only onTextChanged acts, so validateInputs runs on every change to the date field, including
    // text set from code.
    dobTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.validateInputs();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(dobTextWatcher);
    // The description lists every fragment method wired to this one field, for use in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.etMemberSsn1, "field 'etMemberSsn1', method 'onEditorAction', method 'onTextChangedMemberSsn1', and method 'validateInputs'");
    target.etMemberSsn1 = Utils.castView(view, R.id.etMemberSsn1, "field 'etMemberSsn1'", EditText.class);
    etMemberSsn1View = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed back, so the fragment decides whether the editor
        // action is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    ssn1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // onTextChangedMemberSsn1 runs before validateInputs, so validation sees any state that
        // handler changes.
        target.onTextChangedMemberSsn1();
        target.validateInputs();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(ssn1TextWatcher);
    view = Utils.findRequiredView(source, R.id.etMemberSsn2, "field 'etMemberSsn2', method 'onFocusSsn2', method 'onTextChangedMemberSsn2', and method 'validateInputs'");
    target.etMemberSsn2 = Utils.castView(view, R.id.etMemberSsn2, "field 'etMemberSsn2'", EditText.class);
    etMemberSsn2View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the focus flag is forwarded: true when the field gains focus, false when it loses
        // it.
        target.onFocusSsn2(p1);
      }
    });
    ssn2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // As with the first field, the field-specific handler runs before validateInputs.
        target.onTextChangedMemberSsn2();
        target.validateInputs();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(ssn2TextWatcher);
    // The error views are only looked up and assigned; no listeners are attached to them.
    target.errorMemberDob = Utils.findRequiredViewAsType(source, R.id.errorMemberDob, "field 'errorMemberDob'", AppCompatTextView.class);
    target.errorMemberSsn1 = Utils.findRequiredViewAsType(source, R.id.errorMemberSsn1, "field 'errorMemberSsn1'", AppCompatTextView.class);
    target.errorMemberSsn2 = Utils.findRequiredViewAsType(source, R.id.errorMemberSsn2, "field 'errorMemberSsn2'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EnrollmentInfoFragment target = this.target;
    // A second unbind, or a call after clearing, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the instance counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to views from the bound layout.
    target.coordinatorLayout = null;
    target.memberFullName = null;
    target.memberContractStatus = null;
    target.memberImage = null;
    target.memberGender = null;
    target.memberDOB = null;
    target.memberSSN = null;
    target.editMemberInfo = null;
    target.memberEditSave = null;
    target.cancelMemberEdit = null;
    target.enrollmentSSOLinksView = null;
    target.tilMemberDob = null;
    target.tilMemberSsn1 = null;
    target.tilMemberSsn2 = null;
    target.confirmMemberSSN = null;
    target.etMemberDob = null;
    target.etMemberSsn1 = null;
    target.etMemberSsn2 = null;
    target.errorMemberDob = null;
    target.errorMemberSsn1 = null;
    target.errorMemberSsn2 = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    editMemberInfoView.setOnClickListener(null);
    editMemberInfoView = null;
    memberEditSaveView.setOnClickListener(null);
    memberEditSaveView = null;
    cancelMemberEditView.setOnClickListener(null);
    cancelMemberEditView = null;
    ((TextView) etMemberDobView).removeTextChangedListener(dobTextWatcher);
    dobTextWatcher = null;
    // Nulled after the watcher is removed, because the removal still needs this view.
    etMemberDobView = null;
    ((TextView) etMemberSsn1View).setOnEditorActionListener(null);
    ((TextView) etMemberSsn1View).removeTextChangedListener(ssn1TextWatcher);
    ssn1TextWatcher = null;
    etMemberSsn1View = null;
    // Both the focus listener and the text watcher are detached before the field is cleared.
    etMemberSsn2View.setOnFocusChangeListener(null);
    ((TextView) etMemberSsn2View).removeTextChangedListener(ssn2TextWatcher);
    ssn2TextWatcher = null;
    etMemberSsn2View = null;
  }
}
