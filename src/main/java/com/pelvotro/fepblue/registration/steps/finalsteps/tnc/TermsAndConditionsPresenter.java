/*
 * Holds the terms view through BaseLifecycleHandler and adds no behavior of its own.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.tnc;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

public class TermsAndConditionsPresenter
    extends BaseLifecycleHandler<TermsAndConditionsView> implements LifecycleHandler
{

    TermsAndConditionsPresenter(TermsAndConditionsView view)
    {
        super(view);
    }
}
