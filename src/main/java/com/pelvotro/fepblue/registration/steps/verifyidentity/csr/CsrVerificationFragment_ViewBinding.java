/*
 * Connects CsrVerificationFragment to its layout: it looks up each required view by id, assigns it
 * to the fragment's field, and wires the button to onNext and PIN edits to validateInput. It keeps
 * the button, the PIN view and its watcher so that unbind can detach exactly what it attached.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.csr;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class CsrVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private CsrVerificationFragment target;

  private View nextButtonView;

  private TextWatcher pinWatcher;

  private View pinView;

  public CsrVerificationFragment_ViewBinding(final CsrVerificationFragment target, View source) {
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
    view = Utils.findRequiredView(source, R.id.etCsrPin, "field 'mCsrPin' and method 'validateInput'");
    target.mCsrPin = Utils.castView(view, R.id.etCsrPin, "field 'mCsrPin'", EditText.class);
    pinView = view;
    pinWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // By this point getText() already holds the new text, which validateInput reads.
        target.validateInput();
      }
    };
    ((TextView) view).addTextChangedListener(pinWatcher);
    target.separator = Utils.findRequiredView(source, R.id.csrPinSeparator, "field 'separator'");
    target.svCsrPinContainer = Utils.findRequiredViewAsType(source, R.id.svCsrPinVerification, "field 'svCsrPinContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CsrVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so unbind works only once.
    this.target = null;

    target.mContactUs = null;
    target.btnNext = null;
    target.mCsrPin = null;
    target.separator = null;
    target.svCsrPinContainer = null;

    // Detaching the click listener and the watcher stops these views from calling back into the
    // fragment after its fields are null.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) pinView).removeTextChangedListener(pinWatcher);
    pinWatcher = null;
    pinView = null;
  }
}
