/*
 * Presenter contract whose loadNotifications asks the view to show alerts or a state.
 */
package com.pelvotro.fepblue.communication.notifications;

import app.mvp.base.LifecycleHandler;

public interface NotificationsPresenter extends LifecycleHandler {
    void loadNotifications();
}
