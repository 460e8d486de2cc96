/*
 * The static createPresenter builds a VerifyEmailPresenter bound to the given view; the abstract
 * class itself is never instantiated.
 */
package com.pelvotro.fepblue.registration.steps.email;

import dagger.internal.Factory;

public abstract class VerifyEmailPresenterFactory implements Factory<VerifyEmailPresenter> {

    public static VerifyEmailPresenter createPresenter(VerifyEmailView view) { return new  VerifyEmailPresenter(view); }
}
