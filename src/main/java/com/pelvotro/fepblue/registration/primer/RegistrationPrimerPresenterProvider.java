/*
 * Static factory for the primer presenter, placed in its package because the presenter constructor
 * is package-private.
 */
package com.pelvotro.fepblue.registration.primer;

import dagger.internal.Factory;

public abstract class RegistrationPrimerPresenterProvider implements Factory<RegistrationPrimerPresenter> {
    public static RegistrationPrimerPresenter providePresenter(RegistrationPrimerView view) {
        return new RegistrationPrimerPresenter(view);
    }
}
