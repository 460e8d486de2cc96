package com.pelvotro.fepblue.registration.steps.verifyidentity.csr;

import dagger.internal.Factory;

/**
 * This class provides the presenter to the Presenter Factory
 */
public abstract class CsrPresenterProvider implements Factory<CsrVerificationPresenter> {

    /**
     * Each call builds a new presenter bound to the given view.
     */
    public static CsrVerificationPresenter create(CsrVerificationView view) {
        return new CsrVerificationPresenter(view);
    }
}
