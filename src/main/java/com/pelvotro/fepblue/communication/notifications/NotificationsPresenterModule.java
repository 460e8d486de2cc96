/*
 * Dagger-style provider that builds the presenter through NotificationsPresenterFactory;
 * checkNotNull throws NullPointerException with the given message if the factory returns null.
 */
package com.pelvotro.fepblue.communication.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationsPresenterModule implements Factory<NotificationsPresenter> {
  public static NotificationsPresenter provideNotificationsPresenter(NotificationsPresenterFactory factory,
                                                              NotificationsView view) {
    return Preconditions.checkNotNull(factory.createPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
