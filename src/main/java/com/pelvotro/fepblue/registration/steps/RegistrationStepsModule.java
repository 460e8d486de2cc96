/*
 * Builds the steps presenter for a view; the provider calls createPresenter and rejects a null
 * result.
 */
package com.pelvotro.fepblue.registration.steps;

public class RegistrationStepsModule {
    RegistrationStepsPresenter createPresenter(RegistrationStepsView view) {
        return new RegistrationStepsPresenterImpl(view);
    }
}
