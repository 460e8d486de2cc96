/*
 * Abstract base fragment that pairs the cost calculator presenter with a fragment acting as its
 * view.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import app.base.PresenterFragment;

public abstract class RxCostCalculatorFragment extends PresenterFragment<CostCalculatorPresenter> implements CostCalculatorView {
}
