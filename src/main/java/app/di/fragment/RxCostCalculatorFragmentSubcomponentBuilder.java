/*
 * Injector type with one inject method taking an RxCostCalculatorFragment.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

public interface RxCostCalculatorFragmentSubcomponentBuilder extends AndroidInjector<RxCostCalculatorFragment> {
}
