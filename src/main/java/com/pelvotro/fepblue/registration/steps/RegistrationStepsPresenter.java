/*
 * Presenter contract for the registration steps; it adds nothing to LifecycleHandler.
 */
package com.pelvotro.fepblue.registration.steps;

import app.mvp.base.LifecycleHandler;

public interface RegistrationStepsPresenter extends LifecycleHandler {
}
