/*
 * Connects the find-provider layout to its fragment. The constructor looks up the find-doctor and
 * cost-calculator buttons and attaches click listeners that call the matching fragment methods.
 * unbind detaches them again.
 */
package com.pelvotro.fepblue.getcare.findprovider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class FindProviderFragment_ViewBinding implements Unbinder {
  private FindProviderFragment target;

  private View findDoctorView;

  private View costCalculatorView;

  public FindProviderFragment_ViewBinding(final FindProviderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The quoted text names the bound
    // member in that error.
    view = Utils.findRequiredView(source, R.id.btnFindDoctor, "method 'showFindDoctorInBrowser'");
    findDoctorView = view;
    // DebouncingOnClickListener ignores extra taps that land before the previous one has been
    // handled, so a quick double tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFindDoctorInBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCostCalculator, "method 'showCostCalculatorInBrowser'");
    costCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCostCalculatorInBrowser();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    findDoctorView.setOnClickListener(null);
    findDoctorView = null;
    costCalculatorView.setOnClickListener(null);
    costCalculatorView = null;
  }
}
