/*
 * View contract for IbtPresenter, adding nothing to MvpCallbacks.
 */
package com.pelvotro.fepblue.ibt;

import app.mvp.contract.MvpCallbacks;

public interface IbtView extends MvpCallbacks {

}
