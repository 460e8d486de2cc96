/*
 * Builds NotificationsInjector for a NotificationsFragment. seedInstance stores the fragment and
 * rejects null through Preconditions.checkNotNull. build first fills in a default
 * NotificationsPresenterFactory when notificationsModule is null, then throws
 * IllegalStateException if no fragment was seeded, so a successful build hands the injector a
 * non-null module and fragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.communication.notifications.NotificationsFragment;

import dagger.internal.Preconditions;

final class NotificationsBuilder extends NotificationsFragmentSubcomponentBuilder {

  com.pelvotro.fepblue.communication.notifications.NotificationsPresenterFactory notificationsModule;

  NotificationsFragment notificationsFragment;

  final AppComponent component;

  NotificationsBuilder(AppComponent component) {
    this.component = component;
  }

  @Override
  public NotificationsFragmentSubcomponent build() {
    if (notificationsModule == null) {
      this.notificationsModule = new com.pelvotro.fepblue.communication.notifications.NotificationsPresenterFactory();
    }
    if (notificationsFragment == null) {
      throw new IllegalStateException(
          NotificationsFragment.class.getCanonicalName() + " must be set");
    }
    return new NotificationsInjector(component, this);
  }

  @Override
  public void seedInstance(NotificationsFragment builderModuleBeingSet) {
    this.notificationsFragment = Preconditions.checkNotNull(builderModuleBeingSet);
  }
}
