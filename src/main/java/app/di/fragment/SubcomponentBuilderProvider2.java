/*
 * Hands out a new NotificationsBuilder bound to the shared AppComponent on every get call, so no
 * builder state carries over between injections.
 */
package app.di.fragment;

import javax.inject.Provider;

class SubcomponentBuilderProvider2 implements Provider<NotificationsFragmentSubcomponentBuilder> {
  final AppComponent component;

  SubcomponentBuilderProvider2(final AppComponent component) {
    this.component = component;
  }

  @Override
  public NotificationsFragmentSubcomponentBuilder get() {
    return new NotificationsBuilder(component);
  }
}
