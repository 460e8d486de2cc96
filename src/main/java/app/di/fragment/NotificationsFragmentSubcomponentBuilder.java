/*
 * Fixes AndroidInjector.Builder to NotificationsFragment; concrete subclasses implement
 * seedInstance and build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;

import dagger.android.AndroidInjector;

public abstract class NotificationsFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<NotificationsFragment> {
}
