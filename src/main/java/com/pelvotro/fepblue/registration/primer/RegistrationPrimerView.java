/*
 * View contract that lets the presenter start the registration steps without knowing the activity.
 */
package com.pelvotro.fepblue.registration.primer;

import app.mvp.contract.MvpView;

public interface RegistrationPrimerView extends MvpView {
    void openRegistrationSteps();
}
