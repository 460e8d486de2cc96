/*
 * Runs when a request about one inquiry completes; the inquiry is identified by its uuid and its
 * adapter position. On success it marks the matching cached inquiry as read, lowers the cached
 * unread count, refreshes the list and flags the unread-count notifier. On failure it shows an
 * error dialog that can't be cancelled and logs an analytics event.
 */
package com.pelvotro.fepblue.communication.messages;

import androidx.fragment.app.FragmentActivity;

import app.mobile.client.data.smc.SmcInquiryRequests;
import app.member.state.MessageState;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.Inquiry;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.communication.UnreadCountNotifier;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.Optional;

class MessageReadCallback implements SmcInquiryRequests.InquiryCallback {

  final String messageUuid;
  final int position;
  final MessagesFragment.MessageAdapter adapter;

  MessageReadCallback(MessagesFragment.MessageAdapter adapter, String messageUuid, int position) {
    this.adapter = adapter;
    this.messageUuid = messageUuid;
    this.position = position;
  }

  @Override
  public void onSuccess() {
    GetInquiryResponse inquiryResponse = MessageState.getInquiryResponse();
    if (inquiryResponse != null &&
      (inquiryResponse.isSuccessful() && inquiryResponse.getData() != null)
      && inquiryResponse.getData().getInquiries() != null) {

      // reduce unread message count when user reads a message
      long unreadCount = inquiryResponse.getData().getUnreadCount();

      Optional<Inquiry> inquiry =
        MessageState.getInquiries().stream().filter(i -> messageUuid.equals(i.getUuid()))
          .findFirst();

      // Only a cached inquiry that is still unread changes the count, so a second callback for the
      // same message does not lower it again; an unread count of 3 becomes 2.
      if (inquiry.isPresent() && !inquiry.get().isRead()) {
        inquiry.get().setRead(true);
        // Held at zero: a count of 0 stays 0 rather than going negative.
        unreadCount = (unreadCount >= 1) ? (unreadCount - 1) : unreadCount;
        inquiryResponse.getData().setUnreadCount(unreadCount);
        adapter.fragment.listRefresher.refresh();
        UnreadCountNotifier.getInstance().setChanged(true);
      }
      // Runs even when nothing was marked read, so the adapter always receives the current
      // response for this position.
      adapter.updateItem(inquiryResponse, position);
    }
  }

  @Override
  public void onFailure() {
    FragmentActivity activity = adapter.fragment.getActivity();
    // Once the fragment has detached from its activity, no dialog is shown and no event is logged.
    if (activity != null) {
      AlertDialogBuilder.of((CommunicationActivity) adapter.fragment.getActivity())
        .setTitle(adapter.fragment.getString(R.string.message_detail_title))
        .setMessage(adapter.fragment.getString(R.string.smc_error_delete_message))
        .setCancelable(false)
        .setPositiveButton("OK",
          view -> AlertDialogBuilder.dismissExisting((CommunicationActivity) activity)).show();
      AnalyticsTracker.logEvent("smc_delete_error");
    }
  }
}
