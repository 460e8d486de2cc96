/*
 * Supplies the main screen presenter by wrapping the given view in a new MainScreenPresenter.
 */
package com.pelvotro.fepblue.mainscreen;

public class MainScreenModule {

    MainScreenView providePresenter(MainScreenMvpView mainScreenMvpView) {
        return new MainScreenPresenter(mainScreenMvpView);
    }
}
