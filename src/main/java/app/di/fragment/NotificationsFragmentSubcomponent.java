/*
 * Injector contract for NotificationsFragment, adding nothing beyond AndroidInjector's inject
 * method.
 */
package app.di.fragment;

import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;

import dagger.android.AndroidInjector;

public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {
}
