/*
 * Connects EobVerificationFragment to its layout: it looks up each required view by id, assigns it
 * to the fragment's field, wires the button to onNext, and gives the claim-number and date fields
 * one watcher each, both calling validateUserInput. It keeps each listened-to view and its watcher
 * so that unbind can remove exactly what it added.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.eob;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.google.android.material.textfield.TextInputEditText;

public class EobVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private EobVerificationFragment target;

  /**
   * Each view is stored alongside its watcher, because removal needs the same watcher instance
   * that was added.
   */
  private View claimNumberView;

  private TextWatcher claimNumberWatcher;

  private View nextButtonView;

  private View dateOfServiceView;

  private TextWatcher dateOfServiceWatcher;

  public EobVerificationFragment_ViewBinding(final EobVerificationFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw, and the description
    // string names the field in that error.
    target.mContactUs = Utils.findRequiredViewAsType(source, R.id.tvNrContactUs, "field 'mContactUs'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnVerifyOption, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btnVerifyOption, "field 'btnNext'", Button.class);
    nextButtonView = view;
    // ButterKnife's debouncing listener drops further taps until the main thread's next pass, so a
    // quick double tap calls onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.etClaimNumber, "field 'mClaimNumber' and method 'validateUserInput'");
    target.mClaimNumber = Utils.castView(view, R.id.etClaimNumber, "field 'mClaimNumber'", TextInputEditText.class);
    claimNumberView = view;
    claimNumberWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Each change to the claim number revalidates both fields; getText() already holds the new
        // text at this point.
        target.validateUserInput();
      }
    };
    ((TextView) view).addTextChangedListener(claimNumberWatcher);
    view = Utils.findRequiredView(source, R.id.nrDOS, "field 'mFirstDateOfService' and method 'validateUserInput'");
    target.mFirstDateOfService = Utils.castView(view, R.id.nrDOS, "field 'mFirstDateOfService'", TextInputEditText.class);
    dateOfServiceView = view;
    dateOfServiceWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // This also fires when the fragment writes the placeholder or a picked date in code, not
        // only on typing.
        target.validateUserInput();
      }
    };
    ((TextView) view).addTextChangedListener(dateOfServiceWatcher);
    target.separator = Utils.findRequiredView(source, R.id.eobSeparator, "field 'separator'");
    target.svEobContainer = Utils.findRequiredViewAsType(source, R.id.svEobVerification, "field 'svEobContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EobVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so unbind works only once.
    this.target = null;

    target.mContactUs = null;
    target.btnNext = null;
    target.mClaimNumber = null;
    target.mFirstDateOfService = null;
    target.separator = null;
    target.svEobContainer = null;

    // Removing the click listener and both watchers stops these views from calling into the
    // fragment after its fields are null.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) claimNumberView).removeTextChangedListener(claimNumberWatcher);
    claimNumberWatcher = null;
    claimNumberView = null;
    ((TextView) dateOfServiceView).removeTextChangedListener(dateOfServiceWatcher);
    dateOfServiceWatcher = null;
    dateOfServiceView = null;
  }
}
