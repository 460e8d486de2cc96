/*
 * Dagger factory for the cost calculator presenter: its static proxy asks the module for a
 * presenter and makes sure the provider never hands back null.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CostCalculatorModule_ProvidePresenterFactory implements Factory<CostCalculatorPresenter> {
  public static CostCalculatorPresenter proxyProvidePresenter(CostCalculatorModule instance,
      CostCalculatorView mvpView) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // providePresenter returns null, so callers can rely on a non-null presenter.
    return Preconditions.checkNotNull(instance.providePresenter(mvpView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
