/*
 * Drives paging of the messages list. When the scroll listener asks for more items, it posts a
 * fetch to the list's queue, shows a loading footer and, for online users, requests the next page
 * of inquiries through the fragment.
 */
package com.pelvotro.fepblue.communication.messages;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.member.state.AppSession;
import app.member.state.MessageState;
import app.ui.recycler.EndlessScrollListener;

import java.util.Objects;

class LoadMoreListener extends EndlessScrollListener {

  final MessagesFragment fragment;

  LoadMoreListener(MessagesFragment fragment,
    LinearLayoutManager layoutManager) {
    super(layoutManager);
    this.fragment = fragment;
  }

  @Override
  public boolean isLoading() {
    return fragment.loading;
  }

  @Override
  public boolean isLastPage() {
    // Returns the fragment's loadingMore flag, which fetchNextPage sets before each request.
    return fragment.loadingMore;
  }

  private void fetchNextPage() {

    fragment.loadingMore = true;
    fragment.messageAdapter.showLoadingFooter();

    if (Objects.equals(AppSession.getUserState(), "LOGGED_IN_ONLINE")) {

      // One-based offset of the next item: with 20 cached inquiries the request starts from "21".
      String currentOffset = String.valueOf(MessageState.getInquiries().size() + 1);
      fragment.fetchInquiries(AppSession.getToken(), AppSession.getContractId(),
        AppSession.getMemberId(), currentOffset
      );
    } else {
      // Users who are not logged in online get no request, so the flag and the footer are reset at
      // once.
      fragment.loadingMore = false;
      fragment.messageAdapter.hideLoadingFooter();
    }
  }

  @Override
  protected void loadMoreItems() {
    fragment.messageList.post(this::fetchNextPage);
  }
}
