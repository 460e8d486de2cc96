/*
 * Wires the holder's two views and its row click by id. The constructor fails if any required view
 * is missing, and unbind reverses each step so the holder no longer refers to the views.
 */
package com.pelvotro.fepblue.ibt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class IbtHelpfulLinkItemViewHolder_ViewBinding implements Unbinder {
    private IbtHelpfulLinkItemViewHolder target;

    private View linkView;

    public IbtHelpfulLinkItemViewHolder_ViewBinding(final IbtHelpfulLinkItemViewHolder target, View source) {
        this.target = target;

        target.ibtHelpfulText = Utils.findRequiredViewAsType(source, R.id.ibt_helpful_links_txt, "field 'ibtHelpfulText'", TextView.class);
        target.ibtHelpfulImg = Utils.findRequiredViewAsType(source, R.id.ibt_helpful_link_img, "field 'ibtHelpfulImg'", ImageView.class);

        linkView = Utils.findRequiredView(source, R.id.ibt_helpful_links, "method 'onIbtHelpfulClicked'");
        // DebouncingOnClickListener filters quick repeat clicks, so a fast double tap reaches
        // onIbtHelpfulClicked once.
        linkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIbtHelpfulClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        IbtHelpfulLinkItemViewHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtHelpfulText = null;
        target.ibtHelpfulImg = null;

        // Removing the listener drops its reference to the holder.
        linkView.setOnClickListener(null);
        linkView = null;
    }
}
