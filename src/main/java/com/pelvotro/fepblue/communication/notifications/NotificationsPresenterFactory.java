/*
 * Builds a new NotificationsPresenterImpl for the given view on each call.
 */
package com.pelvotro.fepblue.communication.notifications;

public class NotificationsPresenterFactory {
    NotificationsPresenter createPresenter(NotificationsView view) {
        return new NotificationsPresenterImpl(view);
    }
}
