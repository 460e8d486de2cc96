/*
 * Forwards the remember-device submission to the registration API, passing along the view it was
 * built with as the target for the result.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice;

import app.register.RegistrationApi;
import app.account.createaccount.CreateAccountRequest;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

public class RememberDevicePresenter extends BaseLifecycleHandler<RememberDeviceView>
    implements LifecycleHandler
{

    RememberDevicePresenter(RememberDeviceView view)
    {
        super(view);
    }

    /**
     * The request is passed on as given; the fragment fills in its fields before this call.
     */
    public void saveDeviceSettings(CreateAccountRequest request)
    {
        RegistrationApi.createAccount(view, request);
    }
}
