/*
 * Static helper that builds a VirtualDoctorPresenter bound to the given view.
 */
package com.pelvotro.fepblue.getcare.virtualdoctor;

import dagger.internal.Factory;

public abstract class VirtualDoctorPresenterFactory implements Factory<VirtualDoctorPresenter> {
  public static VirtualDoctorPresenter createPresenter(VirtualDoctorView view) {
    return new VirtualDoctorPresenter(view);
  }
}
