package com.pelvotro.fepblue.registration.steps.email;

import d.a.c_2;

public abstract class VerifyEmailPresenterFactory implements c_2<VerifyEmailPresenter> {

    /**
     * Each call returns a new presenter bound to the given view. Nothing is cached.
     */
    public static VerifyEmailPresenter createPresenter(VerifyEmailView view) { return new  VerifyEmailPresenter(view); }
}
