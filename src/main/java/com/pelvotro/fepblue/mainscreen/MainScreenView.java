/*
 * Presenter contract for the main screen, adding nothing to LifecycleHandler.
 */
package com.pelvotro.fepblue.mainscreen;

import app.mvp.base.LifecycleHandler;

public interface MainScreenView extends LifecycleHandler {

}
