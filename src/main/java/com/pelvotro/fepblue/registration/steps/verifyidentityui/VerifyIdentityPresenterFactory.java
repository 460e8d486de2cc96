package com.pelvotro.fepblue.registration.steps.verifyidentityui;

import dagger.internal.Factory;

/**
 * The type Verify identity presenter factory.
 */
public abstract class VerifyIdentityPresenterFactory implements Factory<VerifyIdentityPresenter> {

    /**
     * Create presenter verify identity presenter.
     *
     * @param view the view
     * @return the verify identity presenter
     */
    public static VerifyIdentityPresenter createPresenter(VerifyIdentityView view) {
        // Public way in from other packages, as the presenter constructor is package-private.
        return new VerifyIdentityPresenter(view);
    }
}
