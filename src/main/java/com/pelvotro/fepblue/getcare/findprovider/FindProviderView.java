/*
 * Find-provider view contract, adding no methods to MvpView.
 */
package com.pelvotro.fepblue.getcare.findprovider;

import app.mvp.contract.MvpView;

public interface FindProviderView extends MvpView {
}
