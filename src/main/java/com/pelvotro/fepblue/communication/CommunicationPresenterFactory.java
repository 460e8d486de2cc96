/*
 * Hands out the communication presenter made by the module, failing on a null result.
 */
package com.pelvotro.fepblue.communication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommunicationPresenterFactory implements Factory<CommunicationPresenter> {

  public static CommunicationPresenter create(CommunicationModule instance, CommunicationActivity activity) {
    // Dagger's checkNotNull throws a NullPointerException with this message when given null.
    return Preconditions.checkNotNull(instance.providePresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
