/*
 * Serves as the terms screen's view type and adds nothing to MvpView.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.tnc;

import app.mvp.contract.MvpView;

public interface TermsAndConditionsView extends MvpView
{

}
