/*
 * Static factory that builds the presenter for a view; it sits in the presenter's package because
 * that constructor is package-private.
 */
package com.pelvotro.fepblue.preeffective.primer;

import dagger.internal.Factory;

public abstract class PreEffectiveMemberPrimerPresenterProvider implements Factory<PreEffectiveMemberPrimerPresenter> {
    public static PreEffectiveMemberPrimerPresenter providePresenter(PreEffectiveMemberPrimerView view) {
        return new PreEffectiveMemberPrimerPresenter(view);
    }
}
