/*
 * Binds BenefitsToolMainFragment's categoryList to the benefitsCategoryList RecyclerView, failing
 * if that view is missing or of another type, and clears the field again on unbind.
 */
package com.pelvotro.fepblue.ibt.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class BenefitsToolMainFragment_ViewBinding implements Unbinder {
  private BenefitsToolMainFragment target;

  public BenefitsToolMainFragment_ViewBinding(BenefitsToolMainFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.benefitsCategoryList, "field 'categoryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BenefitsToolMainFragment target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
  }
}
