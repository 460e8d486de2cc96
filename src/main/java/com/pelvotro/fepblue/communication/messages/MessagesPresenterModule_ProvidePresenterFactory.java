/*
 * Static provider for the messages presenter. It delegates to the module and throws
 * NullPointerException, with a message, if the module returns null.
 */
package com.pelvotro.fepblue.communication.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MessagesPresenterModule_ProvidePresenterFactory implements Factory<MessagesPresenter> {

  public static MessagesPresenter providePresenter(MessagesPresenterModule instance, MessagesView view) {
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
