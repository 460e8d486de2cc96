package com.pelvotro.fepblue.ibt.searchresult;

import dagger.internal.Factory;

public abstract class BenefitsToolResultModule implements Factory<BenefitsToolResultPresenter> {
    /**
     * Each call returns a new presenter bound to the given fragment.
     */
    public static BenefitsToolResultPresenter providePresenter(BenefitsToolResultFragment fragment) {
        return new BenefitsToolResultPresenter(fragment);
    }
}
