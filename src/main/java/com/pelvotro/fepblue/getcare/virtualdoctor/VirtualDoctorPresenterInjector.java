/*
 * Writes a Context into a VirtualDoctorPresenter's protected context field.
 */
package com.pelvotro.fepblue.getcare.virtualdoctor;

import android.content.Context;

public abstract class VirtualDoctorPresenterInjector {
  public static void setContext(VirtualDoctorPresenter target, Context context) {
    target.context = context;
  }
}
