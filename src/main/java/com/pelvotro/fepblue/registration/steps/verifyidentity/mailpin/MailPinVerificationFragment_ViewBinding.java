/*
 * Binds MailPinVerificationFragment's views from the inflated layout. Each view is looked up by
 * id, cast to its field type and stored in the fragment. A debounced click on the next button
 * calls onNext, and a text watcher on the PIN field calls validateMailedPin. unbind undoes this
 * once, nulling the fragment's fields and detaching both listeners, and a second call throws.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.mailpin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.google.android.material.textfield.TextInputEditText;

public class MailPinVerificationFragment_ViewBinding implements Unbinder {
  private MailPinVerificationFragment target;

  /**
   * The listener-bearing views and the watcher are kept here so unbind can detach exactly what was
   * attached.
   */
  private View btnNextView;

  private TextWatcher mailedPinWatcher;

  private View mailedPinView;

  public MailPinVerificationFragment_ViewBinding(final MailPinVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mContactUs = Utils.findRequiredViewAsType(source, R.id.tvNrContactUs, "field 'mContactUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVerifyOption, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btnVerifyOption, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.etMailedPin, "field 'mMailedPin' and method 'validateMailedPin'");
    target.mMailedPin = Utils.castView(view, R.id.etMailedPin, "field 'mMailedPin'", TextInputEditText.class);
    mailedPinView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing.
    mailedPinWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.validateMailedPin();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mailedPinWatcher);
    target.mailPinInfo = Utils.findRequiredViewAsType(source, R.id.mailPinInfo, "field 'mailPinInfo'", AppCompatTextView.class);
    target.separator = Utils.findRequiredView(source, R.id.mailPinSeparator, "field 'separator'");
    target.svMailPinContainer = Utils.findRequiredViewAsType(source, R.id.svMailPinVerification, "field 'svMailPinContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MailPinVerificationFragment target = this.target;
    // A null target marks the bindings as already cleared, which guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactUs = null;
    target.btnNext = null;
    target.mMailedPin = null;
    target.mailPinInfo = null;
    target.separator = null;
    target.svMailPinContainer = null;

    // Removing the listeners stops late clicks or text changes from reaching a fragment whose view
    // fields are now null.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ((TextView) mailedPinView).removeTextChangedListener(mailedPinWatcher);
    mailedPinWatcher = null;
    mailedPinView = null;
  }
}
