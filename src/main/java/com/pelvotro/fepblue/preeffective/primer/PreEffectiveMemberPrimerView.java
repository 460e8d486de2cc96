/*
 * Marker view contract for the pre-effective primer; it adds nothing to MvpView.
 */
package com.pelvotro.fepblue.preeffective.primer;

import app.mvp.contract.MvpView;

public interface PreEffectiveMemberPrimerView extends MvpView {
}
