/*
 * Picks which state the messages view shows, based on session flags and the count of cached
 * inquiries.
 */
package com.pelvotro.fepblue.communication.messages;

import android.text.TextUtils;

import app.member.state.AppSession;
import app.member.state.MessageState;
import app.mvp.base.BaseLifecycleHandler;

public class InquiryPresenter extends BaseLifecycleHandler<MessagesView> implements MessagesPresenter {

  protected InquiryPresenter(MessagesView view) {
    super(view);
  }

  @Override
  public void loadMessages() {

    // Outcome of the inquiry-list request, kept in the session headers; only the exact value
    // "fail" leads to the error state.
    String status = (String) AppSession.getHeaders().get("smcGetInquiryList");
    long inquiryCount = MessageState.getInquiryMessageCount();

    // The checks run in this order, so a pre-effective member always gets the empty state, even
    // when the request failed or messages are cached.
    if (AppSession.isPreEffective()) {
      view.showEmptyState(true);

    } else if (AppSession.isLoggedIn() && !TextUtils.isEmpty(status) && status.equals("fail")) {
      view.showErrorState(true);

    } else {
      if (inquiryCount > 0) {
        view.showMessages(MessageState.getInquiries());
      } else {
        view.showEmptyState(true);
      }
    }
  }
}
