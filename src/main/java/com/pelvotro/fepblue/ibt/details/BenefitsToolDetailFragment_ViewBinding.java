/*
 * Binds the fragment's article view by id and fails fast if the layout lacks it; unbind clears the
 * field and throws if it is called a second time.
 */
package com.pelvotro.fepblue.ibt.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.ibtdetails.IbtArticleDetailsView;

public class BenefitsToolDetailFragment_ViewBinding implements Unbinder {
    private BenefitsToolDetailFragment target;

    public BenefitsToolDetailFragment_ViewBinding(BenefitsToolDetailFragment target, View source) {
        this.target = target;

        target.articleDetailsView = Utils.findRequiredViewAsType(source, R.id.article, "field 'articleDetailsView'", IbtArticleDetailsView.class);
    }

    @Override
    public void unbind() {
        BenefitsToolDetailFragment target = this.target;
        // The first unbind sets target to null, so a repeat call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleDetailsView = null;
    }
}
