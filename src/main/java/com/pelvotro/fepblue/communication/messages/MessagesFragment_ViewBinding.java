/*
 * Binds MessagesFragment's view fields to views in the inflated layout and clears them again on
 * unbind. Every lookup is required, so a missing id or a view of the wrong type throws at
 * construction, with the field name in the message.
 */
package com.pelvotro.fepblue.communication.messages;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    target.emptyState = Utils.findRequiredViewAsType(source, R.id.emptyState, "field 'emptyState'", TextView.class);
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.btnTryAgainMsgs, "field 'tryAgainButton'", Button.class);
    target.errorState = Utils.findRequiredViewAsType(source, R.id.llMessagesFailedService, "field 'errorState'", LinearLayout.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'messageList'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views of the destroyed
    // layout.
    target.emptyState = null;
    target.tryAgainButton = null;
    target.errorState = null;
    target.messageList = null;
    target.constraintLayout = null;
  }
}
