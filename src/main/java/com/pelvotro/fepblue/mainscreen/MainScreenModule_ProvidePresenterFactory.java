/*
 * Static helper that calls the module's provider method and rejects a null result, so the object
 * graph never receives a null presenter.
 */
package com.pelvotro.fepblue.mainscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MainScreenModule_ProvidePresenterFactory implements Factory<MainScreenView> {
    public static MainScreenView providePresenter(MainScreenModule instance,
                                                  MainScreenMvpView mainScreenMvpView) {
        // checkNotNull throws NullPointerException with this message if providePresenter returns
        // null; the shown module always returns a new object.
        return Preconditions.<MainScreenView>checkNotNull(instance.providePresenter(mainScreenMvpView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
