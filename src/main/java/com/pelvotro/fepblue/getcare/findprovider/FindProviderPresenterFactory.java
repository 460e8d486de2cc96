/*
 * Static helper that builds a FindProviderPresenter bound to the given view.
 */
package com.pelvotro.fepblue.getcare.findprovider;

import dagger.internal.Factory;

public abstract class FindProviderPresenterFactory implements Factory<FindProviderPresenter> {
  public static FindProviderPresenter createPresenter(FindProviderView view) {
    return new FindProviderPresenter(view);
  }
}
