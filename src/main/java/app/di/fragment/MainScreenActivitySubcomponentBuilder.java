/*
 * Builds the MainScreenActivity injector from a seeded activity and a MainScreenModule, creating a
 * new module when none was assigned. build fails with IllegalStateException if seedInstance never
 * ran.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

final class MainScreenActivitySubcomponentBuilder extends MainScreenSubcomponentBuilder {
  com.pelvotro.fepblue.mainscreen.MainScreenModule mainScreenModule;

  com.pelvotro.fepblue.mainscreen.MainScreenActivity activity;

  final app.di.fragment.AppComponent component;

  MainScreenActivitySubcomponentBuilder(app.di.fragment.AppComponent component) {
    this.component = component;
  }

  @Override
  public void seedInstance(com.pelvotro.fepblue.mainscreen.MainScreenActivity activity) {
    // A null activity fails here with NullPointerException rather than reaching build.
    this.activity = Preconditions.checkNotNull(activity);
  }

  @Override
  public MainScreenActivitySubcomponent build() {
    // The module field is package-visible; a module assigned before build is kept as is.
    if (mainScreenModule == null) {
      this.mainScreenModule = new com.pelvotro.fepblue.mainscreen.MainScreenModule();
    }
    if (activity == null) {
      throw new IllegalStateException(com.pelvotro.fepblue.mainscreen.MainScreenActivity.class.getCanonicalName() + " must be set");
    }
    return new MainScreenInjectorImpl(component, this);
  }
}
