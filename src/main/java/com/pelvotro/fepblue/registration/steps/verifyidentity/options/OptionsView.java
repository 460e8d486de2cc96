/*
 * View type for the verification options page; it adds no methods.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.options;

import app.mvp.contract.MvpView;

public interface OptionsView extends MvpView {
}
