/*
 * Presenter for the cost calculator screen; it adds no behaviour of its own and only hands the
 * view to BaseLifecycleHandler.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

public class CostCalculatorPresenter extends BaseLifecycleHandler<CostCalculatorView> implements LifecycleHandler {

    public CostCalculatorPresenter(CostCalculatorView mvpView) {
        super(mvpView);
    }
}
