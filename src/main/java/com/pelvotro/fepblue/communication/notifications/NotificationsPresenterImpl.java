/*
 * Picks what the notifications view shows from session state, checked again on each load.
 */
package com.pelvotro.fepblue.communication.notifications;

import android.text.TextUtils;

import app.mvp.base.BaseLifecycleHandler;
import app.member.state.AppSession;

public class NotificationsPresenterImpl extends BaseLifecycleHandler<NotificationsView> implements NotificationsPresenter {
    NotificationsPresenterImpl(NotificationsView view) {
        super(view);
    }

    @Override
    public void loadNotifications() {
        long alertsCount = AppSession.getAlertCount();
        String userAlerts = (String) AppSession.getHeaders().get("userAlerts");
        // Checks run in order. A pre-effective member sees the empty state even when alerts exist.
        // A logged-in member whose userAlerts header is "fail" sees the error state. A positive
        // alert count shows the list, and anything else shows the empty state. Example: count 2
        // with header "ok" shows the list.
        if (AppSession.isPreEffective()) {
            view.showEmptyState(true);
        } else if (AppSession.isLoggedIn() && !TextUtils.isEmpty(userAlerts) && userAlerts.equals("fail")) {
            view.showErrorState(true);
        } else if (alertsCount > 0L) {
            view.showNotifications(AppSession.getAlertList());
        } else {
            view.showEmptyState(true);
        }
    }
}
