/*
 * Shows one secure-message thread: the subject, a closed marker and a vertical list of every
 * message in the inquiries passed by the launching intent. onResume rereads the intent each time
 * and rebuilds the adapter. When the session is online and the inquiry is unread, it also calls
 * the read endpoint. The options menu leads to reply, which hands the first inquiry to
 * ComposeMessageActivity, and to delete, which asks for confirmation and then removes the entry at
 * the intent's position from the cached MessageState list. Row expansion depends on the
 * activity-wide expanded flag together with each message's own flag.
 */
package com.pelvotro.fepblue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.stepup.BaseActivity;
import app.oauth.OAuthUtils;
import app.member.state.AppSession;
import app.member.state.MessageState;
import app.mobile.client.data.smc.SmcInquiryRequests;
import app.logging.FepLog;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.Inquiry;
import app.smc.inquiry.InquiryMessage;
import app.ui.DateFormatter;
import app.ui.RateAppUtils;

import butterknife.BindView;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.application.MvpApp;
import com.pelvotro.fepblue.communication.CommunicationStateHolder;
import com.pelvotro.fepblue.communication.messages.MessageLabels;
import com.pelvotro.fepblue.communication.messages.SmcLinkHandler;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmcMessageDetailActivity extends BaseActivity {

    MessageAdapter adapter;

    @BindView(R.id.tvSmcSubject)
    TextView smcTextSubject;

    @BindView(R.id.smc_messages_view)
    RecyclerView smcMessagesView;

    @BindView(R.id.tvSmcClosed)
    TextView smcClosedInquiry;

    private String subject;
    private String submitterType;
    private String submitterSubType;
    private String inquiryId;
    private String status;
    private List<Inquiry> inquiries = new ArrayList<>();
    /**
     * False until any row is tapped; while false, row 0 is forced open on every bind.
     */
    private boolean expanded = false;
    /**
     * Index of this inquiry in MessageState's cached list, removed from that list after a
     * successful delete.
     */
    private int position = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smc_message_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the same views that the @BindView fields name, directly by id.
        smcTextSubject = findViewById(R.id.tvSmcSubject);
        smcClosedInquiry = findViewById(R.id.tvSmcClosed);
        smcMessagesView = findViewById(R.id.smc_messages_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MvpApp.getInstance(), RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smcMessagesView.setLayoutManager(layoutManager);
        // Turns off nested-scroll dispatch from the list to its parents.
        smcMessagesView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) smcMessagesView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // An offline session gets neither menu; online sessions always get delete, and get reply
        // only when the submitter type is not a generic notification.
        if (!AppSession.isLoggedInOffline()) {
            if (!submitterType.contains("GENERIC_NOTIFICATION")) {
                getMenuInflater().inflate(R.menu.menu_smc_reply, menu);
            }
            getMenuInflater().inflate(R.menu.menu_smc_delete, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both ids are checked independently, and the selection is still passed to super
        // afterwards.
        if (item.getItemId() == R.id.action_reply_message) {
            replyToMessage();
        }

        if (item.getItemId() == R.id.action_delete_message) {
            showDeleteConfirmation();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem replyMsg = menu.findItem(R.id.action_reply_message);
        // The reply item is null when it was not inflated, for example for generic notifications.
        if (replyMsg != null) {
            // Reply stays visible but is disabled and dimmed to alpha 130 of 255 for generic
            // notifications or a status of CLOSED in any letter case.
            if ((submitterType != null && submitterType.contains("GENERIC_NOTIFICATION"))
                    || ("CLOSED".equalsIgnoreCase(status))) {
                replyMsg.getIcon().setAlpha(130);
                replyMsg.setEnabled(false);
            } else {
                replyMsg.setEnabled(true);
                replyMsg.getIcon().setAlpha(255);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * On resume load activity data
     */
    @Override
    public void onResume() {
        super.onResume();
        // Records that a secure message was viewed.
        RateAppUtils.setSmcMessageViewed(true);
        Intent intent = getIntent();
        if (intent != null) {

            // Runs on every resume, including a return from compose, so the list is rebuilt from
            // the same intent extras each time; the expanded flag is not reset.
            inquiries = (List<Inquiry>) intent.getSerializableExtra("selectedInquiry");
            position = intent.getIntExtra("position", 0);
            subject = intent.getStringExtra("subject");
            submitterType = intent.getStringExtra("submitterType");
            submitterSubType = intent.getStringExtra("submitterSubType");
            inquiryId = intent.getStringExtra("inquiryId");
            // Defaults to true, so when the extra is missing no read request is sent.
            boolean isRead = intent.getBooleanExtra("isRead", true);
            status = intent.getStringExtra("status");
            smcTextSubject.setText(subject);
            // The CLOSED label is shown only for a CLOSED status, compared without regard to case.
            smcClosedInquiry.setVisibility("CLOSED".equalsIgnoreCase(status) ? View.VISIBLE : View.GONE);
            smcClosedInquiry.setText("CLOSED");

            adapter = new MessageAdapter();
            adapter.setInquiries2(inquiries);
            smcMessagesView.setAdapter(adapter);

            FepLog.logDebug("--> SmcMessageDetailActivity: inquiryId: " + inquiryId);
            // Only online
            if (!TextUtils.isEmpty(inquiryId) && !isRead && !AppSession.isLoggedInOffline()) {
                FepLog.logDebug("--> Inquiry: Marking as read: inquiryId: " + inquiryId);
                // The request's auth token is taken from the session token through
                // parseFifthField.
                String authToken = OAuthUtils.parseFifthField(AppSession.
                        getToken());
                SmcInquiryRequests.readInquiry(SmcMessageDetailActivity.this, inquiryId, AppSession.getMemberId(), AppSession.getContractId(), authToken, "1.0", new SmcInquiryRequests.InquiryCallback() {
                    @Override
                    public void onSuccess() {
                        // After the server accepts the read, the shared CommunicationStateHolder
                        // is told to change its state to true.
                        CommunicationStateHolder.getInstance().changeState(true);
                    }

                    @Override
                    public void onFailure() {
                        throw new UnsupportedOperationException();
                    }
                });
            } else {
                FepLog.logDebug("--> Inquiry: Already read or User is Offline: inquiryId: " + inquiryId);
            }

        }
    }

    public void replyToMessage() {

        // With NO_HISTORY, the compose screen is not kept in the back stack once the user leaves
        // it.
        Intent composeMessageIntent = new Intent(this, ComposeMessageActivity.class);
        composeMessageIntent.setFlags(composeMessageIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Sends a one-element list holding only the first inquiry; this needs inquiries to be
        // non-empty.
        composeMessageIntent.putExtra("recentMessage", new ArrayList<>(Arrays.asList(inquiries.get(0))));
        // The same bundle is used as analytics parameters and then as extras on the compose
        // intent.
        Bundle bundle = new Bundle();
        bundle.putString("smcMessage", "Reply Message");
        bundle.putString("smcType", submitterType);
        bundle.putString("smcSubject", subject);
        bundle.putString("smcFrom", submitterSubType);
        bundle.putString("inquiryId", inquiryId);
        bundle.putString("param1", "smc");
        AnalyticsTracker.logEventWithParams("reply", bundle);
        AnalyticsTracker.logEvent("smc_reply");
        composeMessageIntent.putExtras(bundle);
        startActivityForResult(composeMessageIntent, 0);
    }

    /**
     * Plan, member, contract and token values are read when the dialog opens, and the lambda
     * captures them for the later delete.
     */
    public void showDeleteConfirmation() {
        List<String> inquiryIds = new ArrayList<>();
        inquiryIds.add(inquiryId);
        String planCode = AppSession.getProfileResponse().getData().getMemberProfile().getPlanCode();
        String memberId = AppSession.getMemberId();
        String contractId = AppSession.getContractId();
        String authToken = OAuthUtils.parseFifthField(AppSession.getToken());
        // The dialog cannot be cancelled from outside; only Delete or Cancel closes it.
        AlertDialogBuilder.of(SmcMessageDetailActivity.this).setMessage("Are you sure you want to delete this message?").setPositiveButton("Delete", (dialogInterface) -> deleteInquiry(inquiryIds, planCode, memberId, contractId, authToken, "1.0", dialogInterface)).setNegativeButton("Cancel", (dialogInterface) -> onCancelDelete(dialogInterface)).setCancelable(false).show();

    }

    private void deleteInquiry(List<String> inquiryIds, String planCode, String memberId, String contractId, String authToken, String version, View dialogInterface) {
        SmcInquiryRequests.deleteInquiry(SmcMessageDetailActivity.this, inquiryIds, planCode, memberId, contractId, authToken, version, new SmcInquiryRequests.InquiryCallback() {
            @Override
            public void onSuccess() {
                // The cache is changed only when a cached response exists, succeeded and carries
                // an inquiry list.
                GetInquiryResponse inquiryResponse = MessageState.getInquiryResponse();
                if (inquiryResponse != null && inquiryResponse.isSuccessful() && inquiryResponse.getData() != null && inquiryResponse.getData().getInquiries() != null) {
                    // Removes by the intent's position, so that index must match this inquiry's
                    // place in MessageState's list; the trimmed list is then written back and
                    // stored under the list-response key.
                    MessageState.getInquiries().remove(position);
                    inquiryResponse.getData().setInquiries(MessageState.getInquiries());
                    AppSession.storeResponse("DataService.smcGetInquiryListResponse", inquiryResponse);
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", "smc");
                    AnalyticsTracker.logEventWithParams("delete", bundle);
                    AnalyticsTracker.logEvent("smc_delete_button");
                }
                // The screen closes after any successful delete, whether or not the cache was
                // updated.
                finish();
            }

            @Override
            public void onFailure() {
                // On failure an error dialog is shown and the activity stays open.
                AlertDialogBuilder.of(SmcMessageDetailActivity.this).setTitle(getString(R.string.message_detail_title)).setMessage(getString(R.string.smc_error_delete_message)).setCancelable(true).setPositiveButton("OK", (dlgInterface) -> dismissDialog(dlgInterface)).show();
                AnalyticsTracker.logEvent("smc_delete_error");
            }
        });
    }

    /**
     * Ignores the View argument and closes whichever dialog AlertDialogBuilder is tracking for
     * this activity.
     */
    private void dismissDialog(View dlgInterface) {
        AlertDialogBuilder.dismissExisting(SmcMessageDetailActivity.this);
    }

    /**
     * Same behaviour as dismissDialog: Cancel just closes the confirmation dialog.
     */
    private void onCancelDelete(View dialogInterface) {
        AlertDialogBuilder.dismissExisting(SmcMessageDetailActivity.this);
    }

    /**
     * foregroundView is the tap target for toggling, and backgroundView is the section shown or
     * hidden by expansion.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView typeView;
        TextView toView;
        TextView timeView;
        WebView bodyView;
        LinearLayout foregroundView;
        LinearLayout backgroundView;

        MessageViewHolder(View view) {
            super(view);
            typeView = view.findViewById(R.id.tvSmcType);
            toView = view.findViewById(R.id.tvSmcTo);
            timeView = view.findViewById(R.id.tvSmcTime);
            bodyView = view.findViewById(R.id.wvSmcBody);
            foregroundView = view.findViewById(R.id.view_foreground);
            backgroundView = view.findViewById(R.id.view_background);
        }
    }

    public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        /**
         * Messages of every inquiry, in inquiry order, filled by setInquiries2.
         */
        private List<InquiryMessage> messages = null;
        private List<Inquiry> inquiries = null;

        @Override
        public int getItemCount() {
            return messages != null ? messages.size() : 0;
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {

            // Both animations are loaded again on every bind.
            Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_up);

            Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_down);

            InquiryMessage message = messages.get(position);

            // Set Animation
            if (position == 0 && !expanded) {
                // Before any tap, row 0 is always shown open and its message is marked expanded,
                // so it stays open after toggling starts until it is tapped itself.
                holder.backgroundView.setVisibility(View.VISIBLE);
                message.setExpanded(true);
            } else {
                // After the first tap, a row is open only if its message flag is true; with
                // expanded true and flag false, it slides up and is hidden.
                holder.backgroundView.setAnimation((message.isExpanded() && expanded) ? slideDownAnimation : slideUpAnimation);
                holder.backgroundView.setVisibility((message.isExpanded() && expanded) ? View.VISIBLE : View.GONE);
            }

            // An open row shows the recipient line; a collapsed row shows the message text
            // rendered from HTML as its preview.
            if (holder.backgroundView.getVisibility() == View.VISIBLE) {
                holder.toView.setText(("To: " +
                        (!"MEMBER".equalsIgnoreCase(message.getSubmitter().getType()) ?
                                MessageLabels.getMemberDisplayName(message.getSubmitter().getType()) :
                                MessageLabels.getSourceFullName(submitterType, submitterSubType))));
            } else {
                holder.toView.setText(Html.fromHtml(message.getText(), Html.FROM_HTML_MODE_LEGACY));
            }
            // Uses the member display name when the submitter is MEMBER and the thread's source
            // name otherwise, which is the reverse of the recipient choice above.
            holder.typeView.setText(("MEMBER".equalsIgnoreCase(message.getSubmitter().getType())) ? MessageLabels.getMemberDisplayName(message.getSubmitter().getType()) : MessageLabels.getSourceFullName(submitterType, submitterSubType));
            holder.timeView.setText(DateFormatter.formatTimestamp(message.getCreatedDateTime()));
            // The CSS string resource is put in front of the message HTML before SmcLinkHandler
            // loads it into the WebView.
            String cssMessage = getString(R.string.smc_message_css) + message.getText();
            new SmcLinkHandler(SmcMessageDetailActivity.this).loadHtmlContent(holder.bodyView, cssMessage);

            // A thread with only one message gets no toggle, so its only row stays as first bound.
            if (messages.size() > 1) {
                holder.foregroundView.setOnClickListener(v -> toggleExpanded(message, position, v));
            }
        }

        /**
         * Flips this message's flag and turns on the activity-wide flag for good, then rebinds
         * only this row; change animations were turned off in onCreate, so the rebind does not
         * cross-fade.
         */
        private void toggleExpanded(InquiryMessage message, int position, View v) {
            message.setExpanded(!message.isExpanded());
            expanded = true;
            notifyItemChanged(position);
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent for its layout params but not attached, since
            // RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_smc_threading_message, parent, false);

            return new MessageViewHolder(view);
        }

        /**
         * Replaces the message list with a new flattened list of all messages of the given
         * inquiries.
         */
        void setInquiries2(List<Inquiry> inquiries) {
            this.inquiries = inquiries;
            messages = new ArrayList<>();
            flattenMessages(messages);
        }

        /**
         * Appends each inquiry's messages in order, skips inquiries whose message list is null,
         * and then makes the filled list the adapter's data.
         */
        void flattenMessages(List<InquiryMessage> messageList) {
            for (int i = 0; i < inquiries.size(); i++) {
                if (inquiries.get(i).getMessages() != null) {
                    messageList.addAll(inquiries.get(i).getMessages());
                }
            }
            messages = messageList;
        }
    }
}
