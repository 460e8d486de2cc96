/*
 * Passes the presenter built by FaqModule through a null check, which throws at once if
 * createPresenter returns null.
 */
package com.pelvotro.fepblue.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FaqModule_ProvidePresenterFactory
    implements Factory<FaqPresenter> {

  public static FaqPresenter proxyProvidePresenter(FaqModule instance, FaqView view) {
    return Preconditions.checkNotNull(instance.createPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
