/*
 * Contract for a lifecycle-aware presenter that loads the messages list into its view.
 */
package com.pelvotro.fepblue.communication.messages;

import app.mvp.base.LifecycleHandler;

public interface MessagesPresenter extends LifecycleHandler {
  void loadMessages();
}
