package com.pelvotro.fepblue.communication.messages;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.PresenterFragment;
import app.login.sync.AuthenticationTask;
import app.member.state.AppSession;
import app.member.state.MessageState;
import app.mobile.client.data.smc.SmcInquiryRequests;
import app.network.ApiFactory;
import app.oauth.OAuthUtils;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.Inquiry;
import app.smc.inquiry.InquiryMessage;
import app.smc.inquiry.SmcGetInquiryListRequest;
import app.ui.DateFormatter;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.ComposeMessageActivity;
import com.pelvotro.fepblue.activity.SmcMessageDetailActivity;
import com.pelvotro.fepblue.communication.CommunicationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the member's secure message inquiries, newest first, or an empty or error panel instead.
 * Scrolling to the end loads the next page, a swipe to the left deletes an inquiry, a tap opens
 * its thread, and the compose button starts a new message.
 */
public class MessagesFragment extends PresenterFragment<MessagesPresenter> implements MessagesView {
  @BindView(R.id.emptyState)              TextView         emptyState;
  @BindView(R.id.btnTryAgainMsgs)         Button           tryAgainButton;
  @BindView(R.id.llMessagesFailedService) LinearLayout     errorState;
  @BindView(R.id.rvMessages)              RecyclerView     messageList;
  @BindView(R.id.constraint_layout)       ConstraintLayout constraintLayout;

  MessageAdapter messageAdapter;
  boolean loading;
  /**
   * True from the request of a further page until that page arrives, and once a page came back
   * empty: there is no further page then.
   */
  boolean loadingMore;
  /**
   * Paints the delete button under a row swiped to the left.
   */
  final Paint deletePaint = new Paint();
  /**
   * Run when a message's read state changed, so the rows and the tab's unread count follow.
   */
  final ListRefresher listRefresher = this::refreshList;

  interface ListRefresher {
    void refresh();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.comm_messages_fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
      LinearLayoutManager.VERTICAL,
      false);
    messageList.setLayoutManager(layoutManager);
    messageList.setItemAnimator(new DefaultItemAnimator());

    messageAdapter = new MessageAdapter(this);
    messageList.setAdapter(messageAdapter);
    // Offline sessions have no further pages to load.
    if (!AppSession.isLoggedInOffline()) {
      messageList.addOnScrollListener(new LoadMoreListener(this, layoutManager));
    }
    new ItemTouchHelper(new MessageSwipeCallback(this, 0, ItemTouchHelper.LEFT))
      .attachToRecyclerView(messageList);

    tryAgainButton.setOnClickListener(this::onRetryClicked);

    // Offline sessions cannot send, as they cannot reply.
    View composeButton = view.findViewById(R.id.btnComposeMessage);
    composeButton.setVisibility(AppSession.isLoggedInOffline() ? View.GONE : View.VISIBLE);
    composeButton.setOnClickListener(this::onComposeClicked);
  }

  /**
   * The list is shown again from MessageState on every resume, so inquiries read, deleted, sent or
   * replied to on the other screens show here.
   */
  @Override
  public void onResume() {
    super.onResume();
    presenter.loadMessages();
  }

  @Override
  public void showMessages(List<Inquiry> inquiries) {
    emptyState.setVisibility(View.GONE);
    errorState.setVisibility(View.GONE);
    messageList.setVisibility(View.VISIBLE);
    messageAdapter.messages.clear();
    messageAdapter.setMessages(inquiries);
  }

  @Override
  public void showEmptyState(boolean show) {
    emptyState.setVisibility(show ? View.VISIBLE : View.GONE);
    messageList.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showErrorState(boolean show) {
    errorState.setVisibility(show ? View.VISIBLE : View.GONE);
    messageList.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  /**
   * Loads the page of inquiries starting at pageOffset (counted from 1) without blocking; the page
   * is added to the list and to MessageState.
   */
  void fetchInquiries(String token, String contractId, String memberId, String pageOffset) {
    SmcGetInquiryListRequest request = new SmcGetInquiryListRequest(pageOffset, "20",
      "LAST_MESSAGE_CREATE_TIME", "DESC", memberId, contractId, OAuthUtils.parseFifthField(token), "1.0");

    Map<String, SmcGetInquiryListRequest> mapParams = new HashMap<>();
    mapParams.put("/myblue-mobile-webservice-portlet.securemessage/get-inquiry-list", request);

    String uri = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());
    ApiFactory.createDataApi()
      .listInquiries(OAuthUtils.buildAuthHeader(uri, token), mapParams)
      .enqueue(new InquiryListCallback(this));
  }

  private void refreshList() {
    messageAdapter.notifyDataSetChanged();
    if (getActivity() instanceof CommunicationActivity) {
      ((CommunicationActivity) getActivity()).showUnreadCount();
    }
  }

  /**
   * Reloads what failed after login, the inquiry list among it, then shows the list again.
   */
  private void onRetryClicked(View v) {
    new AuthenticationTask((CommunicationActivity) getActivity()) {
      @Override
      protected void onPostExecute(Map<String, String> restResults) {
        super.onPostExecute(restResults);
        if (isAdded()) {
          showErrorState(false);
          presenter.loadMessages();
        }
      }
    }.execute();
  }

  private void onComposeClicked(View v) {
    Intent intent = new Intent(getActivity(), ComposeMessageActivity.class);
    intent.putExtra("smcMessage", getString(R.string.smc_compose_message_title));
    startActivity(intent);
  }

  /**
   * The inquiries shown, in MessageState's order, and a loading row below them while a further
   * page is requested.
   */
  static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_LOADING = 1;

    final MessagesFragment fragment;
    final List<Inquiry> messages = new ArrayList<>();
    private boolean loadingFooterShown;

    MessageAdapter(MessagesFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Adds a page of inquiries below those shown. Its arrival ends the loading of more, and an
     * empty page (or a failed request) leaves no further page to ask for.
     */
    void setMessages(List<Inquiry> inquiries) {
      fragment.loadingMore = inquiries.isEmpty();
      loadingFooterShown = false;
      messages.addAll(inquiries);
      notifyDataSetChanged();
    }

    void showLoadingFooter() {
      if (!loadingFooterShown) {
        loadingFooterShown = true;
        notifyItemInserted(messages.size());
      }
    }

    void hideLoadingFooter() {
      if (loadingFooterShown) {
        loadingFooterShown = false;
        notifyItemRemoved(messages.size());
      }
    }

    /**
     * Takes the row away and deletes its inquiry on the server; the callback then updates
     * MessageState, or tells the member the deletion failed.
     */
    void removeItem(int position) {
      Inquiry inquiry = messages.remove(position);
      notifyItemRemoved(position);

      String planCode = AppSession.getProfileResponse().getData().getMemberProfile().getPlanCode();
      String authToken = OAuthUtils.parseFifthField(AppSession.getToken());
      SmcInquiryRequests.deleteInquiry(fragment.getActivity(),
        new ArrayList<>(Collections.singletonList(inquiry.getUuid())), planCode,
        AppSession.getMemberId(), AppSession.getContractId(), authToken, "1.0",
        new MessageReadCallback(this, inquiry.getUuid(), position));
    }

    /**
     * Puts a swiped row back in its place, while or after the member decides on its deletion.
     */
    void setItemPending(Inquiry inquiry, int position) {
      messages.set(position, inquiry);
      notifyItemChanged(position);
    }

    /**
     * The inquiry at position was deleted on the server: it leaves the stored list as well.
     */
    void updateItem(GetInquiryResponse inquiryResponse, int position) {
      List<Inquiry> inquiries = MessageState.getInquiries();
      inquiries.remove(position);
      inquiryResponse.getData().setInquiries(inquiries);
      AppSession.storeResponse("DataService.smcGetInquiryListResponse", inquiryResponse);
    }

    @Override
    public int getItemViewType(int position) {
      return position < messages.size() ? TYPE_MESSAGE : TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
      return messages.size() + (loadingFooterShown ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == TYPE_LOADING) {
        return new ProgressViewHolder(inflater.inflate(R.layout.comm_message_progress_item, parent, false));
      }
      return new MessageViewHolder(inflater.inflate(R.layout.comm_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      if (!(viewHolder instanceof MessageViewHolder)) {
        return;
      }
      MessageViewHolder holder = (MessageViewHolder) viewHolder;
      Inquiry inquiry = messages.get(position);
      // The newest message comes first.
      InquiryMessage latest = inquiry.getMessages().get(0);

      holder.statusView.setVisibility(inquiry.isRead() ? View.INVISIBLE : View.VISIBLE);
      holder.senderView.setText(MessageLabels.getSourceLabel(inquiry.getType(), inquiry.getSubType()));
      holder.subjectView.setText(latest.getSubject());
      holder.dateView.setText(DateFormatter.formatRelativeTime(latest.getCreatedDateTime()));
      holder.textView.setText(Html.fromHtml(latest.getText(), Html.FROM_HTML_MODE_LEGACY));
      holder.foregroundLayout.setOnClickListener(v -> openThread(inquiry, holder.getAdapterPosition()));
    }

    /**
     * Opens the inquiry's thread; position is its place in MessageState's list, which the thread
     * screen removes it from when it is deleted there.
     */
    private void openThread(Inquiry inquiry, int position) {
      Intent intent = new Intent(fragment.getActivity(), SmcMessageDetailActivity.class);
      intent.putExtra("selectedInquiry", new ArrayList<>(Collections.singletonList(inquiry)));
      intent.putExtra("position", position);
      intent.putExtra("subject", inquiry.getMessages().get(0).getSubject());
      intent.putExtra("submitterType", inquiry.getType());
      intent.putExtra("submitterSubType", inquiry.getSubType());
      intent.putExtra("inquiryId", inquiry.getUuid());
      intent.putExtra("isRead", inquiry.isRead());
      intent.putExtra("status", inquiry.getStatus());
      fragment.startActivity(intent);
    }
  }
}
