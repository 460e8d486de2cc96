/*
 * Provider that hands out a fresh BenefitsToolDetailFragmentSubcomponentBuilder tied to the stored
 * AppComponent on every get call, so no builder state carries across calls.
 */
package app.di.fragment;

import javax.inject.Provider;

class SubcomponentFactoryProvider2 implements Provider<BenefitsToolDetailSubcomponentBuilder>
{
    final AppComponent component;

    @Override
    public BenefitsToolDetailSubcomponentBuilder get() { return new BenefitsToolDetailFragmentSubcomponentBuilder(component); }

    SubcomponentFactoryProvider2(AppComponent component ) { this.component=component; }
}
