/*
 * Collects a BenefitsToolMainFragment and a BenefitsToolModule, then builds the fragment's
 * subcomponent, which receives this builder and reads both fields from it. seedInstance must run
 * before build. A null fragment is rejected at once in seedInstance, while a builder that was
 * never seeded fails only when build is called.
 */
package app.di.fragment;

import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;
import com.pelvotro.fepblue.ibt.main.BenefitsToolModule;

import dagger.internal.Preconditions;

final class BenefitsToolMainSubcomponentBuilder extends BenefitsToolMainSubcomponentBuilder2 {
    final AppComponent component;
    BenefitsToolMainFragment fragment;
    BenefitsToolModule module;

    BenefitsToolMainSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public BenefitsToolMainSubcomponentFactory build() {
        // The default module is created before the fragment check, so it is set even if build then
        // throws. Repeated builds reuse this one module instance.
        if (this.module == null) {
            this.module = new BenefitsToolModule();
        }
        if (this.fragment != null) {
            return new BenefitsToolMainFragmentSubcomponentImpl(this.component, this);
        }
        // Reached only when seedInstance never ran, for example when build is called directly
        // instead of through create(fragment).
        throw new IllegalStateException(BenefitsToolMainFragment.class.getCanonicalName() + " must be set");
    }

    @Override
    public void seedInstance(BenefitsToolMainFragment benefitsToolMainFragment) {
        this.fragment = Preconditions.checkNotNull(benefitsToolMainFragment);
    }
}
