/*
 * ButterKnife Unbinder for RxCostCalculatorFragment, built from the fragment's root view and
 * expected to be released through unbind.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class RxCostCalculatorFragment_ViewBinding implements Unbinder {
  private RxCostCalculatorFragment target;

  public RxCostCalculatorFragment_ViewBinding(RxCostCalculatorFragment target, View source) {
    // findRequiredViewAsType throws an IllegalStateException when the layout has no
    // search_icon_txt view or when that view is not a TextView.
    TextView searchText = Utils.findRequiredViewAsType(source, R.id.search_icon_txt, "field 'searchText'", TextView.class);
    // The target declares no 'searchText' field to bind to.
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
