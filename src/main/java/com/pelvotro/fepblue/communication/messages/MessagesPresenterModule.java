/*
 * Supplies the messages presenter, always an InquiryPresenter bound to the given view.
 */
package com.pelvotro.fepblue.communication.messages;

public class MessagesPresenterModule {

  MessagesPresenter providePresenter(MessagesView view) {
    return new InquiryPresenter(view);
  }
}
