/*
 * Builds an EnrollmentInfoPresenter bound to the given view.
 */
package com.pelvotro.fepblue.enrollmentinfo;

public class EnrollmentInfoModule {

  EnrollmentInfoPresenter providePresenter(EnrollmentInfoMvpView mvpView) {
    return new EnrollmentInfoPresenter(mvpView);
  }

}
