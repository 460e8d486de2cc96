/*
 * Contract the presenter calls with one flag per detail section, telling the view whether that
 * section has entries.
 */
package com.pelvotro.fepblue.getcare.virtualdoctor;

import app.mvp.contract.MvpView;

public interface VirtualDoctorView extends MvpView {
    void setContentVisibility(boolean hasCareConditions, boolean hasSecurityDetails);
}
