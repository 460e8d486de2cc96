package com.pelvotro.fepblue.registration.steps.verifyidentity.eob;

import dagger.internal.Factory;

/**
 * This class provides the presenter to the Presenter Factory
 */
public abstract class EobPresenterProvider implements Factory<EobVerificationPresenter> {

    /**
     * Each call builds a new presenter bound to the given view.
     */
    public static EobVerificationPresenter create(EobVerificationView view) {
        return new EobVerificationPresenter(view);
    }
}
