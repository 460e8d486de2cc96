/*
 * Main screen presenter that hands its view to the base lifecycle handler and adds no behavior of
 * its own.
 */
package com.pelvotro.fepblue.mainscreen;

import app.mvp.base.BaseLifecycleHandler;

public class MainScreenPresenter extends BaseLifecycleHandler<MainScreenMvpView> implements MainScreenView {
    protected MainScreenPresenter(MainScreenMvpView mvpView) {
        super(mvpView);
    }
}
