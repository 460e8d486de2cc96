/*
 * Supplies the cost calculator presenter, building a new one bound to the given view on each call.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

public class CostCalculatorModule {

    CostCalculatorPresenter providePresenter(CostCalculatorView mvpView) {
        CostCalculatorPresenter lifecycleHandler = new CostCalculatorPresenter(mvpView);
        return lifecycleHandler;
    }
}
