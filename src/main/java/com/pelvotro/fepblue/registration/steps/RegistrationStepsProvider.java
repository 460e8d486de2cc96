/*
 * Static factory that asks the module for the steps presenter; checkNotNull throws
 * NullPointerException with the given message if createPresenter returns null.
 */
package com.pelvotro.fepblue.registration.steps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RegistrationStepsProvider implements Factory<RegistrationStepsPresenter> {
    public static RegistrationStepsPresenter providePresenter(RegistrationStepsModule module, RegistrationStepsView view) {
        return Preconditions.checkNotNull(module.createPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
