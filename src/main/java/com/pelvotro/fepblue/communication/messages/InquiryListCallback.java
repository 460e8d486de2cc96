/*
 * Receives the inquiry-list HTTP response for MessagesFragment and passes the returned inquiries
 * both to the fragment's adapter and to the shared MessageState cache. A failed call sets the
 * adapter to an empty list.
 */
package com.pelvotro.fepblue.communication.messages;

import java.util.ArrayList;
import java.util.List;

import app.member.state.MessageState;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.Inquiry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryListCallback implements Callback<GetInquiryResponse> {

  final MessagesFragment fragment;

  InquiryListCallback(MessagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<GetInquiryResponse> call, Response<GetInquiryResponse> httpResponse) {
    // A response that is unsuccessful, has no body or has no data changes neither the adapter nor
    // the cache.
    GetInquiryResponse response = httpResponse.body();
    if (response != null &&
      (response.isSuccessful() && response.getData() != null && response.getData() != null )) {

      // Starts as an empty list, so a successful response with no inquiry list still hands the
      // adapter a list rather than null.
      List<Inquiry> inquiries = new ArrayList<>();

      if (response.getData().getInquiries() != null) {
        inquiries = response.getData().getInquiries();
      }

      fragment.messageAdapter.setMessages(inquiries);
      // This is the same cache that LoadMoreListener sizes to work out the offset of the next
      // page.
      MessageState.appendInquiries(inquiries);
    }
  }

  @Override
  public void onFailure(Call<GetInquiryResponse> call, Throwable t) {
    fragment.messageAdapter.setMessages(new ArrayList<>());
  }
}
