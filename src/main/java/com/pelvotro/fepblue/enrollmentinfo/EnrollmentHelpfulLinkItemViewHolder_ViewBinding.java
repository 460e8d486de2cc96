/*
 * Connects a link row's views to its holder: the constructor fills the holder's text and image
 * fields and wires the row's click to onIbtHelpfulClicked, and unbind clears both.
 * ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.pelvotro.fepblue.enrollmentinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class EnrollmentHelpfulLinkItemViewHolder_ViewBinding implements Unbinder {
    private EnrollmentHelpfulLinkItemViewHolder target;
    private View linkView;

    public EnrollmentHelpfulLinkItemViewHolder_ViewBinding(EnrollmentHelpfulLinkItemViewHolder target, View source) {
        this.target = target;

        target.ibtHelpfulText = Utils.findRequiredViewAsType(source, R.id.ibt_helpful_links_txt, "field 'ibtHelpfulText'", TextView.class);
        target.ibtHelpfulImg = Utils.findRequiredViewAsType(source, R.id.ibt_helpful_link_img, "field 'ibtHelpfulImg'", ImageView.class);

        // Throws if the layout lacks this id, and the message names the method being wired.
        View view = Utils.findRequiredView(source, R.id.ibt_helpful_links, "method 'onIbtHelpfulClicked'");
        linkView = view;
        // The debouncing listener drops taps that arrive while a previous one is still being
        // dispatched, so a double tap opens a link once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIbtHelpfulClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        EnrollmentHelpfulLinkItemViewHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ibtHelpfulText = null;
            target.ibtHelpfulImg = null;

            // Removing the listener drops the anonymous listener's reference to the holder.
            linkView.setOnClickListener(null);
            linkView = null;
        }
    }
}
