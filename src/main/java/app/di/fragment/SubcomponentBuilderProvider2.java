package app.di.fragment;

import javax.inject.Provider;

class SubcomponentBuilderProvider2 implements Provider<NotificationsBuilderBase> {
  final AppComponent component;

  SubcomponentBuilderProvider2(final AppComponent component) {
    this.component = component;
  }

  /**
   * Returns a new builder on each call rather than reusing one.
   */
  @Override
  public NotificationsBuilderBase get() {
    return new NotificationsBuilder(component);
  }
}
