/*
 * Lets a member write a new secure message or reply to an existing one, then copies what was sent
 * into the cached inquiry list. onCreate reads the launch extras to decide reply mode before
 * inflating either layout. It fills the type spinner with composable type labels or, for a reply,
 * the single recipient label from prefillReply, and wires text watchers that re-run
 * updateSendButton. The send button only gets its click listener once subject, body and a
 * non-placeholder type are present, and clicking it calls sendMessageRequest. sendMessage prepends
 * a local copy of the message to the cached inquiry response, stores it in the session and
 * finishes.
 */
package com.pelvotro.fepblue.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.stepup.BaseActivity;
import app.oauth.OAuthUtils;
import app.mobile.client.data.smc.SmcInquiryRequests;
import app.member.state.AppSession;
import app.member.state.MessageState;
import app.logging.FepLog;
import app.smc.inquiry.GetInquiryResponse;
import app.smc.inquiry.Inquiry;
import app.smc.inquiry.InquiryMessage;
import app.smc.inquiry.Submitter;
import app.smc.inquiry.ReplyTypeEntry;
import app.ui.DateFormatter;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.communication.CommunicationActivity;
import com.pelvotro.fepblue.communication.messages.MessageLabels;
import com.pelvotro.fepblue.communication.messages.SmcLinkHandler;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ComposeMessageActivity extends BaseActivity {
    /**
     * Label of the chosen spinner item: empty until the selection listener first runs, and
     * "Select" while the placeholder is chosen, which keeps the send button inactive.
     */
    private String selectedType = "";
    /**
     * Set once in onCreate before the layout is inflated; it picks the layout, locks the spinner
     * and decides whether replyTypes or composeTypes is indexed.
     */
    private boolean isReply = false;
    /**
     * Taken from the "inquiryId" extra and sent with both reply and create requests.
     */
    private String inquiryId = "";

    TextView sendButton;

    TextView cancelButton;
    TextView screenTitle;

    TextView smcTypeView, smcToView, smcTimeView;
    LinearLayout replyLayout;
    WebView smcBodyView;
    EditText bodyInput;
    EditText subjectInput;
    Spinner typeSpinner;
    /**
     * Indexed directly by spinner position in reply mode, where the spinner holds one item, so
     * position 0 reads the first entry.
     */
    private List<ReplyTypeEntry> replyTypes = MessageState.getReplyableEntries(); // Replyable SMC entries
    /**
     * Indexed by spinner position minus one, because compose mode puts a "Select" placeholder at
     * position 0; choosing position 3 reads entry 2.
     */
    private List<ReplyTypeEntry> composeTypes = MessageState.getComposableEntries(); // Composable SMC entries
    /**
     * Replaced in prefillReply by the "recentMessage" extra; element 0 is the message being
     * replied to, and its first message supplies the quoted header and body.
     */
    private List<Inquiry> recentMessages = new ArrayList<>();


    /**
     * Fallback spinner labels, used by onCreate only when MessageState returns no composable
     * entries.
     */
    private List<String> defaultMessageTypes() {
        List<String> defaultTypes = new ArrayList<>();
        defaultTypes.add("Benefits");
        defaultTypes.add("Enrollment");
        defaultTypes.add("Care Management Referral");
        defaultTypes.add("Medical Dental Claims");
        defaultTypes.add("Contact Information");
        defaultTypes.add("ID Card");
        defaultTypes.add("EOB Mailing Preference");
        defaultTypes.add("Viewing Permissions");
        defaultTypes.add("Nurse Line");
        defaultTypes.add("Other");
        return defaultTypes;
    }

    // EVENT HANDLERS ---------------------------------------------------

    private void onSendClick(View view) {
        // Send the message.
        sendMessageRequest();
    }

    private void onCancelClick(View view) {
        // Leave screen without any action.
        finish();
    }

    private void onErrorOkClick(View view) {
        // Dismiss existing dialog.
        AlertDialogBuilder.dismissExisting(ComposeMessageActivity.this);
    }


    // PRIVATE METHODS ---------------------------------------------------

    /**
     * Returns subject or body string (trimmed)
     *
     * @param editText The field to trim
     * @return The trimmed message
     */
    private String getTrimmedText(EditText editText) {
        String replaceRegex = "\"(?m)^\\\\s+$\"";
        String body = editText.getText().toString().replaceAll(replaceRegex, "");
        // trim strips leading and trailing whitespace, so a field holding only spaces comes back
        // as an empty string.
        String trimmedText = body.trim();
        return trimmedText;
    }

    private void setupTypeSpinner(List<String> options) {
        // Items use spinner_item for the closed view and spinner_layout for the drop-down rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, options);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        typeSpinner.setAdapter(adapter);
        if (isReply) {
            // Type of replies cannot be changed.
            typeSpinner.setEnabled(false);
        }

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Check if the selected item contains the word "Select"
                if (parent.getItemAtPosition(position).toString().contains("Select")) {
                    view.setActivated(false); // Deactivate the view
                    // Normalised to exactly "Select" so the case-insensitive check in
                    // updateSendButton matches any placeholder label containing that word.
                    selectedType = "Select";
                } else {
                    selectedType = parent.getItemAtPosition(position).toString(); // Selected value
                    view.setActivated(true); // Activate the view
                }

                // Update the state of the send button based on the selected type
                updateSendButton(sendButton);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                throw new UnsupportedOperationException();
            }
        });
    }

    // PROTECTED METHODS ---------------------------------------------------

    @Override
    protected int getLayoutResId() {
        // Called from onCreate after isReply is set; read before that assignment, it returns the
        // compose layout because isReply starts false.
        return isReply ? R.layout.activity_reply_message : R.layout.activity_compose_message;
    }

    /**
     * Updates the state of the send button depending on the filled fields.
     */
    public void updateSendButton(TextView sendButton) {
        // Check if required fields are not empty & dropdown is already selected.
        if (TextUtils.isEmpty(subjectInput.getText()) || TextUtils.isEmpty(bodyInput.getText())
                || selectedType.equalsIgnoreCase("Select")) {
            // If fields are empty, set the button to be inactive.
            sendButton.setTextColor(ContextCompat.getColor(ComposeMessageActivity.this, R.color.progressColor));
            // Sending is turned off by removing the click handler, not by changing the view's
            // enabled state; the colour is the visual cue.
            sendButton.setOnClickListener(null);
        } else {
            // If fields are filled, set the button to be active to send message.
            sendButton.setTextColor(ContextCompat.getColor(ComposeMessageActivity.this, R.color.colorPrimary));
            // Set again on each change that passes the check, so a later empty field or
            // placeholder choice clears it through the other branch.
            sendButton.setOnClickListener(ComposeMessageActivity.this::onSendClick);
        }
    }


    /**
     * Shows a cancelable error dialog whose OK button dismisses it, and logs a reply- or
     * compose-specific analytics event chosen by isReply.
     */
    public void showSendError() {
        AlertDialogBuilder.of(this)
                .setTitle(getString(R.string.message_detail_title))
                .setMessage(getString(R.string.smc_error_message))
                .setCancelable(true)
                .setPositiveButton("OK", this::onErrorOkClick).show();

        if (isReply) {
            AnalyticsTracker.logEvent("smc_reply_error");
        } else {
            AnalyticsTracker.logEvent("smc_compose_error");
        }
    }

    /**
     * Turns the sent message into a local Inquiry and splices it into the cached inquiry response;
     * inquiryId here is the parameter, which shadows the field and serves as the local copy's uuid
     * and as the lookup key for replies.
     */
    public void sendMessage(String inquiryId) {
        int pos = (int) typeSpinner.getSelectedItemId();
        String inquiryType;

        if (isReply) {
            inquiryType = replyTypes.get(pos).getId();
        } else {
            // Skips the "Select" placeholder at position 0, as sendMessageRequest does.
            pos += -1;
            inquiryType = composeTypes.get(pos).getId();
        }

        GetInquiryResponse offlineInquirylistResponse = MessageState.getInquiryResponse();

        // Nothing to update without a cached inquiry list.
        if (offlineInquirylistResponse == null
                || !offlineInquirylistResponse.isSuccessful()
                || offlineInquirylistResponse.getData() == null
                || offlineInquirylistResponse.getData().getInquiries() == null
        ) {
            // Finishing here stores nothing and leaves the activity result at the default
            // RESULT_CANCELED.
            finish();
            return;
        }

        // Build a local copy of the sent inquiry.
        long createdAtMillis = new Date().getTime();
        Inquiry inquiry = new Inquiry();
        // One Submitter, built from the millisecond timestamp as text and the "MEMBER" type, is
        // shared by the inquiry and its message.
        Submitter submitter = new Submitter(Long.toString(createdAtMillis), "MEMBER");
        inquiry.setSubmitter(submitter);
        inquiry.setType(inquiryType);
        inquiry.setUuid(inquiryId);
        inquiry.setRead(true);

        InquiryMessage parsedMessage = new InquiryMessage();
        parsedMessage.setSubmitter(submitter);
        parsedMessage.setSubject(getTrimmedText(subjectInput));
        parsedMessage.setText(getTrimmedText(bodyInput));
        parsedMessage.setCreatedDateTime(createdAtMillis);
        List<InquiryMessage> messageList = new ArrayList<>();
        messageList.add(parsedMessage);
        inquiry.setMessages(messageList);

        // The branch is picked by the title text containing "Reply", not by isReply, so the reply
        // title set in prefillReply must keep that word for replies to take this path.
        if (screenTitle.getText().toString().contains("Reply")) {
            // Prepends the reply to the in-memory message being replied to, matching prefillReply,
            // which reads messages at index 0.
            recentMessages.get(0).getMessages().add(0, parsedMessage);

            Optional<Inquiry> inquiryOptional = offlineInquirylistResponse.getData()
                    .getInquiries()
                    .stream()
                    .filter(message -> inquiryId.equals(message.getUuid()))
                    .findFirst();

            if (inquiryOptional.isPresent()) {
                Inquiry repliedMessage = inquiryOptional.get();
                // The cached copy of the same inquiry gets the new message at index 0 as well.
                repliedMessage.getMessages().add(0, parsedMessage);

                // Move the most recent reply to the top of the list:

                if (offlineInquirylistResponse.getData().getInquiries().indexOf(repliedMessage) > 0) {
                    // Worked example: with [A, B, C] and C replied to, A is inserted again at 1
                    // giving [A, A, B, C], C is removed giving [A, A, B], and the set below gives
                    // [C, A, B]; when the reply is already at index 0 the set just rewrites that
                    // slot.
                    Inquiry replaced = offlineInquirylistResponse.getData().getInquiries().get(0);
                    offlineInquirylistResponse.getData().getInquiries().add(1, replaced);
                    offlineInquirylistResponse.getData().getInquiries().remove(repliedMessage);
                }

                offlineInquirylistResponse.getData().getInquiries().set(0, repliedMessage);
                AnalyticsTracker.logEvent("smc_reply_sent");
                // Opens CommunicationActivity with the title text as messageResponseType, only
                // when the inquiry was found in the cache; the list is stored and the screen
                // finishes either way.
                Intent detailIntent = new Intent(this, CommunicationActivity.class);
                detailIntent.putExtra("messageResponseType", screenTitle.getText().toString());
                startActivity(detailIntent);
            }
        } else {
            // A new inquiry goes to the top of the cached list, and RESULT_OK tells the launching
            // screen that a message was created.
            offlineInquirylistResponse.getData().getInquiries().add(0, inquiry);
            AnalyticsTracker.logEvent("smc_compose_sent");
            setResult(Activity.RESULT_OK);
        }


        // Store the updated inquiry list.
        AppSession.storeResponse("DataService.smcGetInquiryListResponse", offlineInquirylistResponse);
        finish();
    }


    /**
     * Collects the form values and session identifiers and issues either a reply or a create
     * request, passing this activity as the first argument of both calls.
     */
    protected void sendMessageRequest() {
        int position = (int) typeSpinner.getSelectedItemId();
        String inquiryType;
        if (isReply) {
            inquiryType = replyTypes.get(position).getId();
        } else {
            position += -1;
            inquiryType = composeTypes.get(position).getId();
        }
        String subject = getTrimmedText(subjectInput);
        String body = getTrimmedText(bodyInput);
        // fullName holds the profile's plan code and is sent only with create requests; the
        // profile response must already be loaded, since each step of the chain is dereferenced
        // directly.
        String fullName = AppSession.getProfileResponse().getData().getMemberProfile().getPlanCode();
        String memberId = AppSession.getMemberId();
        String contractId = AppSession.getContractId();
        // The session id is the fifth field that OAuthUtils parses out of the current token.
        String sessionId = OAuthUtils.parseFifthField(AppSession.getToken());

        if (isReply) {
            // Replies target the existing inquiry through the inquiryId field and carry no type;
            // creates send the resolved type ID along with that same inquiryId.
            SmcInquiryRequests.replyInquiry(this, this.inquiryId, subject, body, memberId, contractId, sessionId, "1.0");
        } else {
            SmcInquiryRequests.createInquiry(this, inquiryType, subject, body, fullName, memberId, contractId, sessionId, "1.0", this.inquiryId);
        }
    }

    /**
     * Switches the form to reply mode: sets the title and subject, loads the replied-to message
     * from the "recentMessage" extra, shows its header and HTML body, and adds the recipient label
     * as a spinner option.
     */
    public void prefillReply(Bundle smcDetails, List<String> options) {
        screenTitle.setText(getString(R.string.smc_reply_message_title));
        subjectInput.setText(smcDetails.getString("smcSubject"));
        // The extra must be a non-empty list, because every later read uses element 0.
        recentMessages = (List<Inquiry>) getIntent().getSerializableExtra("recentMessage");
        String messageType = smcDetails.getString("smcType");

        String toProviderName;
        // When responding to a non-member message, the recipient is derived from the inquiry type.
        if (!"MEMBER".equalsIgnoreCase(recentMessages.get(0).getSubmitter().getType())) {

            toProviderName = MessageLabels.getMemberDisplayName(recentMessages.get(0).getType());

        } else {
            toProviderName = MessageLabels.getSourceFullName(messageType, "");
        }

        // selectedType is still empty when onCreate calls this, so nothing is added here and the
        // recipient label below becomes the only option.
        if (!selectedType.isEmpty()) {
            options.add(selectedType);
        }

        // ------------ Header of the message being replied to -----------------------
        smcTypeView = findViewById(R.id.tvSmcType);
        smcToView = findViewById(R.id.tvSmcTo);
        smcTimeView = findViewById(R.id.tvSmcTime);
        smcBodyView = findViewById(R.id.wvSmcBody);

        replyLayout = findViewById(R.id.reply_smc_message);
        replyLayout.setVisibility(View.VISIBLE);


        String headerTo = "To: " + toProviderName;

        // Member-submitted messages show the submitter's label.
        if (("MEMBER").equalsIgnoreCase(recentMessages.get(0).getSubmitter().getType())) {
            smcTypeView.setText(MessageLabels.getMemberDisplayName(recentMessages.get(0).getSubmitter().getType()));
        } else {
            // For non-member messages the type line is the source full name looked up from the
            // recipient label computed above.
            smcTypeView.setText(MessageLabels.getSourceFullName(toProviderName, ""));
        }

        smcToView.setText(headerTo);
        // The time comes from message index 0, the same position sendMessage prepends replies to.
        smcTimeView.setText(DateFormatter.formatTimestamp(recentMessages.get(0).getMessages().get(0).getCreatedDateTime()));

        // Prepend the message CSS resource
        // and append SMC raw message content
        String smcMessageContent = getString(R.string.smc_message_css) + recentMessages.get(0).getMessages().get(0).getText();
        SmcLinkHandler linkHandler = new SmcLinkHandler(this);
        linkHandler.loadHtmlContent(smcBodyView, smcMessageContent);
        options.add(toProviderName);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle smcDetails = getIntent().getExtras();
        // isReply must be known before setContentView because getLayoutResId chooses the layout
        // from it; any extras passed must include an "smcMessage" string, since contains is called
        // on it directly.
        isReply = smcDetails != null && smcDetails.getString("smcMessage").contains("Reply");
        setContentView(getLayoutResId());
        screenTitle = findViewById(R.id.screen_title);
        cancelButton = findViewById(R.id.smc_message_cancel);
        typeSpinner = findViewById(R.id.spinner_selection);
        sendButton = findViewById(R.id.smc_compose_message_send);
        subjectInput = findViewById(R.id.et_smc_message_subject);
        bodyInput = findViewById(R.id.et_smc_message_body);

        List<String> spinnerOptions = new ArrayList<>();

        if (smcDetails != null) {
            // Without extras, inquiryId stays empty and the spinner gets no options.
            inquiryId = smcDetails.getString("inquiryId");

            // Same test as isReply, repeated on the extras.
            if (smcDetails.getString("smcMessage").contains("Reply")) {
                prefillReply(smcDetails, spinnerOptions);
            } else {
                screenTitle.setText(getString(R.string.smc_compose_message_title));
                // Placeholder at position 0; it is why compose positions are shifted by one before
                // reading composeTypes.
                spinnerOptions.add("Select");
                // Labels are the descriptive texts of composeTypes in list order, so spinner
                // position n+1 lines up with composeTypes entry n.
                List<String> itemDefinitions = composeTypes.stream().map(ReplyTypeEntry::getDescriptiveText).collect(Collectors.toList());

                // Load default SMC compose types when none are available.
                if (itemDefinitions.isEmpty()) {
                    FepLog.logDebug("--> Using default SMC compose types");
                    spinnerOptions.addAll(defaultMessageTypes());
                } else {
                    spinnerOptions.addAll(itemDefinitions);
                }
            }
        }

        setupTypeSpinner(spinnerOptions);

        cancelButton.setOnClickListener(this::onCancelClick);

        // Body and subject watchers both re-run updateSendButton on each edit, so the button
        // follows the fields as they change.
        bodyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(sendButton);
            }
        });


        // While the body field is touched, its ancestors are told not to intercept touches so
        // drags scroll the text instead of the screen; ACTION_UP hands control back, and returning
        // false lets the EditText handle the event as usual.
        bodyInput.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_smc_message_body) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer-index bits, so multi-touch variants of an action
                // compare equal.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
        subjectInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(sendButton);
            }
        });
    }
}
