/*
 * View type for My Plan that adds nothing to MvpView.
 */
package com.pelvotro.fepblue.myplan;

import app.mvp.contract.MvpView;

public interface MyPlanView extends MvpView {

}
