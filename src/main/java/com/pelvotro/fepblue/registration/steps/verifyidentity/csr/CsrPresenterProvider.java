package com.pelvotro.fepblue.registration.steps.verifyidentity.csr;

import d.a.c_2;

/**
 * This class provides the presenter to the Presenter Factory
 */
public abstract class CsrPresenterProvider implements c_2<CsrVerificationPresenter> {

    /**
     * Each call builds a new presenter bound to the given view.
     */
    public static CsrVerificationPresenter create(CsrVerificationView view) {
        return new CsrVerificationPresenter(view);
    }
}
