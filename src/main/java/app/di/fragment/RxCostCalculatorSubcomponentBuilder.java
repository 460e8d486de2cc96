/*
 * Gathers a RxCostCalculatorFragment and a CostCalculatorModule for the fragment's subcomponent,
 * which receives this builder and reads both fields from it. Seeding must come before build. A
 * null fragment fails in seedInstance, and a builder that was never seeded fails in build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.rxtool.costcalc.CostCalculatorModule;
import com.pelvotro.fepblue.rxtool.costcalc.RxCostCalculatorFragment;

import dagger.internal.Preconditions;

final class RxCostCalculatorSubcomponentBuilder extends RxCostCalculatorSubcomponentBuilder2 {
    final AppComponent component;
    RxCostCalculatorFragment fragment;
    CostCalculatorModule module;

    RxCostCalculatorSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public RxCostCalculatorFragmentSubcomponentBuilder build() {
        // A missing module is replaced by a default CostCalculatorModule before the fragment is
        // checked, so even a failing build leaves a module set, and later builds reuse that same
        // instance.
        if (this.module == null) {
            this.module = new CostCalculatorModule();
        }
        if (this.fragment != null) {
            return new RxCostCalculatorFragmentSubcomponentImpl(this.component, this);
        }
        // Reached only if seedInstance never ran, for example when build is called directly rather
        // than through create(fragment).
        throw new IllegalStateException(RxCostCalculatorFragment.class.getCanonicalName() + " must be set");
    }

    @Override
    public void seedInstance(RxCostCalculatorFragment rxCostCalculatorFragment) {
        // checkNotNull makes a null argument fail immediately, so build never sees a null fragment
        // that was passed in explicitly.
        this.fragment = Preconditions.checkNotNull(rxCostCalculatorFragment);
    }
}
