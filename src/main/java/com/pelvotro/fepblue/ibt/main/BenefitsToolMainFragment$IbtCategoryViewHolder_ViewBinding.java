/*
 * Binds an IbtCategoryViewHolder to its layout. The constructor finds the required ibtCategory
 * view, casts it into the holder's category TextView and sends its clicks through a
 * DebouncingOnClickListener to onCategoryClicked. unbind clears the field and the listener again.
 */
package com.pelvotro.fepblue.ibt.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class BenefitsToolMainFragment$IbtCategoryViewHolder_ViewBinding implements Unbinder {
  private BenefitsToolMainFragment.IbtCategoryViewHolder target;

  private View categoryView;

  public BenefitsToolMainFragment$IbtCategoryViewHolder_ViewBinding(final BenefitsToolMainFragment.IbtCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails if the layout has no ibtCategory view; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.ibtCategory, "field 'category' and method 'onCategoryClicked'");
    target.category = Utils.castView(view, R.id.ibtCategory, "field 'category'", TextView.class);
    // Kept so that unbind can detach the click listener after target.category is cleared.
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BenefitsToolMainFragment.IbtCategoryViewHolder target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;

    categoryView.setOnClickListener(null);
    categoryView = null;
  }
}
