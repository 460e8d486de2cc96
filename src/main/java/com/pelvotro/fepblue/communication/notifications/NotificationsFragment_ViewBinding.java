/*
 * ButterKnife-style binder that fills the three bound NotificationsFragment fields from a source
 * view and clears them again. The constructor assigns each field and fails if a view is missing or
 * has the wrong type; unbind nulls them and may run only once.
 */
package com.pelvotro.fepblue.communication.notifications;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment fragment;

  public NotificationsFragment_ViewBinding(NotificationsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.emptyState = Utils.findRequiredViewAsType(source, R.id.emptyState, "field 'emptyState'", TextView.class);
    fragment.errorState = Utils.findRequiredViewAsType(source, R.id.llNotificationsFailedService, "field 'errorState'", LinearLayout.class);
    fragment.notificationsList = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'notificationsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment fragment = this.fragment;
    // A second unbind finds the fragment reference already null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.emptyState = null;
    fragment.errorState = null;
    fragment.notificationsList = null;
  }
}
