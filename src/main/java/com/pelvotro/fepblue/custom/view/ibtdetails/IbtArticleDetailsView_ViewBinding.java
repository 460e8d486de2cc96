/*
 * Fills the bound fields of IbtArticleDetailsView from a source view by id and clears them again
 * in unbind. ButterKnife.bind in that view's initViews finds this class by its name.
 */
package com.pelvotro.fepblue.custom.view.ibtdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class IbtArticleDetailsView_ViewBinding implements Unbinder {
  private IbtArticleDetailsView target;

  public IbtArticleDetailsView_ViewBinding(IbtArticleDetailsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, and the
    // quoted field name appears in that error.
    target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.detailsContainer, "field 'detailsContainer'", LinearLayout.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
    target.coverageIntro = Utils.findRequiredViewAsType(source, R.id.coverageIntro, "field 'coverageIntro'", TextView.class);
    target.bulletsList = Utils.findRequiredViewAsType(source, R.id.ibtBulletList, "field 'bulletsList'", RecyclerView.class);
    target.llCostContainer = Utils.findRequiredViewAsType(source, R.id.costContainer, "field 'llCostContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IbtArticleDetailsView target = this.target;
    // Calling unbind a second time throws. The target reference is cleared before the fields so
    // the view is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsContainer = null;
    target.articleTitle = null;
    target.coverageIntro = null;
    target.bulletsList = null;
    target.llCostContainer = null;
  }
}
