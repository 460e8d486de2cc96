/*
 * Marker contract for the cost calculator view, adding nothing beyond MvpCallbacks.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import app.mvp.contract.MvpCallbacks;

public interface CostCalculatorView extends MvpCallbacks {
}
