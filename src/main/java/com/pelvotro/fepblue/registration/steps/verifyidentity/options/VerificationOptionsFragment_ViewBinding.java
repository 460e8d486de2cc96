/*
 * Binds the three option frames of VerificationOptionsFragment by id. Each frame gets a debounced
 * click listener that passes the clicked view to optionSelected, which then switches on its id.
 * unbind nulls the fragment's fields and removes the listeners once, and a second call throws.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.options;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class VerificationOptionsFragment_ViewBinding implements Unbinder {
  private VerificationOptionsFragment target;

  /**
   * These views are kept so unbind can remove each click listener it set.
   */
  private View mailedPinView;

  private View eobView;

  private View csrPinView;

  public VerificationOptionsFragment_ViewBinding(final VerificationOptionsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnMailedPin, "field 'btnMailedPin' and method 'optionSelected'");
    target.btnMailedPin = Utils.castView(view, R.id.btnMailedPin, "field 'btnMailedPin'", FrameLayout.class);
    mailedPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the single optionSelected method can tell the three
        // frames apart by id.
        target.optionSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClaimNumber, "field 'btnEob' and method 'optionSelected'");
    target.btnEob = Utils.castView(view, R.id.btnClaimNumber, "field 'btnEob'", FrameLayout.class);
    eobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCsrPin, "field 'btnCsrPin' and method 'optionSelected'");
    target.btnCsrPin = Utils.castView(view, R.id.btnCsrPin, "field 'btnCsrPin'", FrameLayout.class);
    csrPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionSelected(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationOptionsFragment target = this.target;
    // A null target means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMailedPin = null;
    target.btnEob = null;
    target.btnCsrPin = null;

    // Clearing the listeners keeps late taps from reaching a fragment whose frame fields are now
    // null.
    mailedPinView.setOnClickListener(null);
    mailedPinView = null;
    eobView.setOnClickListener(null);
    eobView = null;
    csrPinView.setOnClickListener(null);
    csrPinView = null;
  }
}
