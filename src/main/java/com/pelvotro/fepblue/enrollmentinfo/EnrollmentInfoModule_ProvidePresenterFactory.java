/*
 * Gets an EnrollmentInfoPresenter from the given EnrollmentInfoModule and view;
 * Preconditions.checkNotNull throws NullPointerException with a fixed message if the module
 * returns null.
 */
package com.pelvotro.fepblue.enrollmentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EnrollmentInfoModule_ProvidePresenterFactory
    implements Factory<EnrollmentInfoPresenter> {
  public static EnrollmentInfoPresenter providePresenter(
      EnrollmentInfoModule instance, EnrollmentInfoMvpView mvpView) {
    return Preconditions.checkNotNull(instance.providePresenter(mvpView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
