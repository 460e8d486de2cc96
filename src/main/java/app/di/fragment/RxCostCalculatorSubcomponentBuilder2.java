package app.di.fragment;

import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

/**
 * Typed to RxCostCalculatorFragment; declares nothing beyond what it inherits.
 */
public abstract class RxCostCalculatorSubcomponentBuilder2 extends dagger.android.b_2<RxCostCalculatorFragment> {
}
