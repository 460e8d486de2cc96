/*
 * Abstract AndroidInjector.Builder keyed to RxCostCalculatorFragment, adding no members beyond
 * those it inherits.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

public abstract class RxCostCalculatorSubcomponentBuilder2 extends AndroidInjector.Builder<RxCostCalculatorFragment> {
}
