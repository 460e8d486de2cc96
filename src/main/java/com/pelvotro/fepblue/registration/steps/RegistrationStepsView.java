/*
 * Marker view contract for the registration steps; it declares nothing beyond MvpView.
 */
package com.pelvotro.fepblue.registration.steps;

import app.mvp.contract.MvpView;

public interface RegistrationStepsView extends MvpView {
}
