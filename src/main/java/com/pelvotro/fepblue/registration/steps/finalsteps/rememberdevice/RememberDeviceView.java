/*
 * Serves as the remember-device screen's callback type and adds nothing to MvpCallbacks.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice;

import app.mvp.contract.MvpCallbacks;

public interface RememberDeviceView extends MvpCallbacks
{

}
