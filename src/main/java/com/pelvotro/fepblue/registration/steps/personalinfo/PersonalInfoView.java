/*
 * Two callbacks the presenter uses to show the member ID error and to toggle Next.
 */
package com.pelvotro.fepblue.registration.steps.personalinfo;

import app.mvp.contract.MvpCallbacks;

public interface PersonalInfoView extends MvpCallbacks
{
	void showError(boolean show);
	void setNextEnabled(boolean isEnabled);
}
