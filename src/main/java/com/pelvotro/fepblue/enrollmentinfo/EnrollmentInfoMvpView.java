/*
 * The view type for the enrollment presenter; it adds nothing to MvpView.
 */
package com.pelvotro.fepblue.enrollmentinfo;

import app.mvp.contract.MvpView;

public interface EnrollmentInfoMvpView extends MvpView {
}
