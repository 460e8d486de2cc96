/*
 * Supplies the remember-device presenter: providePresenter builds a RememberDevicePresenter bound
 * to the given view.
 */
package com.pelvotro.fepblue.registration.steps.finalsteps.rememberdevice;

public abstract class RememberDeviceModule implements dagger.internal.Factory<RememberDevicePresenter>
{

    public static RememberDevicePresenter providePresenter(RememberDeviceView view)
    {
        return new RememberDevicePresenter(view);
    }
}
