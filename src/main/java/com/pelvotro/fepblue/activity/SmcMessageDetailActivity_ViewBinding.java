/*
 * Connects SmcMessageDetailActivity's three annotated view fields to the views in a source view.
 * Butter Knife's findRequiredViewAsType fails when an id is absent or has the wrong type. unbind
 * clears the fields and the target reference.
 */
package com.pelvotro.fepblue.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class SmcMessageDetailActivity_ViewBinding implements Unbinder {
    private SmcMessageDetailActivity target;

    public SmcMessageDetailActivity_ViewBinding(SmcMessageDetailActivity target, View source) {
        this.target = target;

        target.smcTextSubject = Utils.findRequiredViewAsType(source, R.id.tvSmcSubject, "field 'smcTextSubject'", TextView.class);
        target.smcMessagesView = Utils.findRequiredViewAsType(source, R.id.smc_messages_view, "field 'smcMessagesView'", RecyclerView.class);
        target.smcClosedInquiry = Utils.findRequiredViewAsType(source, R.id.tvSmcClosed, "field 'smcClosedInquiry'", TextView.class);
    }

    @Override
    public void unbind() {
        SmcMessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw the exception above, not silently
        // repeat.
        this.target = null;

        target.smcTextSubject = null;
        target.smcMessagesView = null;
        target.smcClosedInquiry = null;
    }
}
