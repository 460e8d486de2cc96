/*
 * An abstract class with only a static method, which gets the presenter from a BenefitsToolModule
 * and fails with the given message if the module returns null.
 */
package com.pelvotro.fepblue.ibt.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BenefitsToolModule_ProvidePresenterFactory implements Factory<BenefitsToolPresenter> {

  public static BenefitsToolPresenter providePresenter(BenefitsToolModule module, BenefitsToolMainView view) {
    return Preconditions.checkNotNull(module.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
