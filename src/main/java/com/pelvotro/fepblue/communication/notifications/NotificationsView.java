/*
 * View contract the presenter drives: show a list of alerts, or toggle an empty or error state on
 * or off.
 */
package com.pelvotro.fepblue.communication.notifications;

import app.mvp.contract.MvpCallbacks;
import app.alerts.member.MemberAlert;

import java.util.List;

public interface NotificationsView extends MvpCallbacks {
    void showNotifications(List<MemberAlert> alertList);

    void showEmptyState(boolean show);

    void showErrorState(boolean show);
}
