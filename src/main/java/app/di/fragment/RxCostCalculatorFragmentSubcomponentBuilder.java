package app.di.fragment;

import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

/**
 * Fixes the type parameter to RxCostCalculatorFragment and adds no members.
 */
public interface RxCostCalculatorFragmentSubcomponentBuilder extends dagger.android.d_2<RxCostCalculatorFragment> {
}
