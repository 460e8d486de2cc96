/*
 * Static factory that creates a VerificationOptionsPresenter for a view, using its package-private
 * constructor.
 */
package com.pelvotro.fepblue.registration.steps.verifyidentity.options;

public abstract class VerificationOptionsPresenterFactory implements dagger.internal.Factory<VerificationOptionsPresenter> {
  public static VerificationOptionsPresenter create(OptionsView input) {
    return new VerificationOptionsPresenter(input);
  }
}
