/*
 * Marker view contract for the main screen; it adds nothing to MvpView.
 */
package com.pelvotro.fepblue.mainscreen;

import app.mvp.contract.MvpView;

public interface MainScreenMvpView extends MvpView {

}
