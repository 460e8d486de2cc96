/*
 * Supplies the terms presenter: providePresenter builds a TermsAndConditionsPresenter bound to the
 * given view.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.tnc;

public abstract class TermsAndConditionsModule
    implements dagger.internal.Factory<TermsAndConditionsPresenter>
{

    public static TermsAndConditionsPresenter providePresenter(TermsAndConditionsView view)
    {
        return new TermsAndConditionsPresenter(view);
    }
}
