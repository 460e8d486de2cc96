/*
 * View contract for the detail screen; it adds no methods of its own.
 */
package com.pelvotro.fepblue.incentives.incentivedetails;

import app.mvp.contract.MvpView;

public interface IncentivesDetailView extends MvpView {
}
