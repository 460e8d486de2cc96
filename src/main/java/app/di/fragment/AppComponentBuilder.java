/*
 * Builds the application's AppComponent: application() stores a non-null MvpApp, and build()
 * supplies a new StepsContextModule if none was set, then throws IllegalStateException unless the
 * app was given.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.application.MvpApp;

final class AppComponentBuilder implements MvpAppInjector.Builder {
  StepsContextModule subcomponentBuilder;

  MvpApp app;

  @Override
  public MvpAppInjector build() {
    if (subcomponentBuilder == null) {
      this.subcomponentBuilder = new StepsContextModule();
    }

    if (app == null) {
      throw new IllegalStateException(MvpApp.class.getCanonicalName() + " must be set");
    }

    return new AppComponent(this);
  }

  @Override
  public AppComponentBuilder application(MvpApp app) {
    this.app = Preconditions.checkNotNull(app);
    return this;
  }
}
