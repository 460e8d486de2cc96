package com.pelvotro.fepblue.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.stepup.BaseActivity;
import app.logging.FepLog;
import app.oauth.OAuthUtils;
import app.network.ApiFactory;
import app.member.state.AppSession;
import app.fep.claims.ClaimDetail;
import eob.EobResponse;
import app.data.glossary.GlossaryEnvelope;
import app.data.glossary.GlossaryTerm;
import app.ui.DateFormatter;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.EobViewerActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Fragment that displays detailed view of a medical claim.
 * <p>
 * Retrieves claim data from AppSession, shows claim information,
 * provider details, payment breakdown, and supports EOB (Explanation of Benefits)
 * viewing when available. Includes back navigation and customer service dialing.
 *
 */
public class MedicalClaimDetailFragment extends BaseTooltipFragment
        implements View.OnClickListener {

    /**
     * The claim detail object being displayed.
     * <p>
     * Retrieved from AppSession based on the index passed in the arguments bundle.
     */
    private ClaimDetail claim;

    /**
     * The line whose background indicates the claim approval/denial status.
     */
    private View statusLine;

    /**
     * The TextView displaying the claim approval/denial status.
     * Color and text change based on disposition code.
     */
    private TextView statusText;

    /**
     * The clickable TextView showing the customer service phone number.
     * Opens the dialer when clicked.
     */
    private TextView contactNumberText;


    /**
     * Launches a dialer to call the customer service phone number.
     */
    private void dialContactNumber() {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so the
        // CALL_PHONE permission is not required.
        AnalyticsTracker.logEvent("claims_medicalTab_csr");
        String phone = AppSession.getCustomerServicePhone();
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        // A SecurityException is logged instead of thrown, so a blocked dialer leaves the detail
        // screen open.
        try {
            startActivity(callIntent);
        } catch (SecurityException e) {
            FepLog.logErrorThrowableWithMessage(e, "Security Exception");
        } catch (ActivityNotFoundException e) {
            FepLog.logErrorThrowableWithMessage(e, "No dialer available");
        }
    }

    /**
     * Deletes the "EOB.pdf" file.
     */
    private void deleteEobPdf() {
        // The PDF lives under a fixed name in the app's private files directory, so only one EOB
        // exists at a time. If the fragment is detached, the file stays null and the not-found
        // branch logs.
        File file = null;
        if (getContext() != null) {
            file = getContext().getFileStreamPath("EOB.pdf");
        }
        if (file != null && file.exists()) {
            // A failed delete is only logged. Callers go on as if the file were gone.
            boolean deleted = file.delete();
            FepLog.logDebug("--> Delete EOB.pdf: " + (deleted ? "Successfully" : "Failed"));
        } else {
            FepLog.logError("EOB.pdf is not found while trying to access.");
        }
    }

    /**
     * Factory method to create a new instance of the fragment.
     *
     * @param data Bundle with claim index key "medicalClaimIdx"
     * @return New fragment instance
     */
    public static MedicalClaimDetailFragment newInstance(Bundle data) {
        MedicalClaimDetailFragment frag = new MedicalClaimDetailFragment();
        frag.setArguments(data);
        return frag;
    }

    /**
     * Returns the layout resource ID for this fragment.
     *
     * @return R.layout.fragment_medical_claim_detail
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_claim_detail;
    }


    /**
     * Return the screen's title
     *
     * @return "Claim Details"
     */
    @Override
    protected String getScreenTitle() {
        return "Claim Details";
    }


    /**
     * Indicates that this fragment does not need Toolbar
     *
     * @return always {@code false}
     */
    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated EOB is removed when this screen's view is torn down, so it does not
        // outlive the claim it was built for.
        deleteEobPdf();
    }


    /**
     * Retrieves the claim from AppSession, binds claim details,
     * sets up click listeners.
     *
     * @param view the fragment's root view
     * @param savedInstanceState previously saved state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Medical Claims Detail Screen");
        // getInt returns 0 when the key is missing, so a missing argument opens the first medical
        // claim.
        int pos = getArguments().getInt("medicalClaimIdx");
        // The bound is size - 1 because the value is a list index. With an empty list, size - 1 is
        // -1, so even index 0 goes to the fallback.
        if (pos <= AppSession.getClaimsList("medical").size() - 1) {
            this.claim = AppSession.getClaimsList("medical").get(pos);
        } else {
            FepLog.logDebug("--> medicalClaimIdx is more than claims size!");
            // An out-of-range index shows an empty ClaimDetail instead of throwing, so the screen
            // still renders blank fields.
            this.claim = new ClaimDetail();
        }

        AnalyticsTracker.logEvent("claims_medicalTab_viewClaim");

        // The claim must be assigned before binding, because bindClaimDetails and onClick read it.
        bindClaimDetails(view);
        setupClickListeners(view);
    }

    /**
     * Navigates back to the Claims screen
     */
    private void goBack(View view) {
        // This name is the same string MedicalClaimsFragment passes when it adds this screen.
        // POP_BACK_STACK_INCLUSIVE also pops that entry, so the list shows again.
        getActivity().getSupportFragmentManager().popBackStack("medical_claim_details", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Configures the status line and status TextView appearance based on claim approval status.
     * <p>
     * Sets the background, text color, and text based on whether the claim
     * was approved (disposition code of 2 or less) or denied (any other code).
     *
     */
    private void setStatusStyle(boolean approved) {
        // Approved and denied use different line drawables, badge drawables and text colors. Keep
        // these in step with ClaimViewHolder.setStatus, which styles the list card the same way.
        statusLine.setBackground(ContextCompat.getDrawable(getContext(), approved ? R.drawable.claim_status_approved_line_bg : R.drawable.claim_status_denied_line_bg));
        statusText.setText(approved ? "APPROVED" : "DENIED");
        statusText.setTextColor(ContextCompat.getColor(getContext(), approved ? R.color.white : R.color.mediumBlue));
        statusText.setBackground(ContextCompat.getDrawable(getContext(), approved ? R.drawable.claim_status_approved_bg : R.drawable.claim_status_denied));
    }

    /**
     * Initializes view components and sets up click handlers.
     *
     * @param rootView the fragment's root view
     */
    private void setupClickListeners(View rootView) {
        rootView.findViewById(R.id.back).setOnClickListener((view) -> goBack(view));
        rootView.findViewById(R.id.btnViewEob).setOnClickListener(this);
        contactNumberText = rootView.findViewById(R.id.tvContactNumber);
        contactNumberText.setOnClickListener(this);
    }

    /**
     * Binds claim details to the UI views.
     * <p>
     * Populates all fields including provider information, dates, amounts,
     * and determines the status based on the disposition code.
     * Also hides the EOB button if no EOB is available.
     *
     * @param rootView the fragment's root view
     */
    private void bindClaimDetails(View rootView) {
        statusLine = rootView.findViewById(R.id.statusLine);
        statusText = rootView.findViewById(R.id.tvMedicalClaimStatus);
        // The disposition code is parsed as an integer. For example, 1 or 2 shows APPROVED, while
        // 9 (also requested by the roster call) shows DENIED.
        setStatusStyle(Integer.valueOf(claim.getDispositionCode()) <= 2); //Claim is approved when disposition code <= 2.
        ((TextView) rootView.findViewById(R.id.tvName)).setText(claim.getMemberFullName());
        ((TextView) rootView.findViewById(R.id.tvProviderName)).setText(claim.getPerformingProvider());
        ((TextView) rootView.findViewById(R.id.tvServiceDate)).setText(DateFormatter.formatEffectiveDate(claim.getIncurredDate()));
        ((TextView) rootView.findViewById(R.id.tvClaimNumber)).setText(claim.getClaimNumber());
        ((TextView) rootView.findViewById(R.id.tvTotalProviderCharges))
                .setText(DialogUtils.currencyFormat.format(claim.getTotalCharges()));
        ((TextView) rootView.findViewById(R.id.tvWhatWePaid))
                .setText(DialogUtils.currencyFormat.format(claim.getPaidAmount()));
        ((TextView) rootView.findViewById(R.id.tvYouOWe))
                .setText(DialogUtils.currencyFormat.format(claim.getSubscriberLiabilityAmount()));
        ((TextView) rootView.findViewById(R.id.tvContactNumber)).setText(AppSession.getCustomerServicePhone());
        // && binds tighter than ||. The button is hidden when the EOB indicator is empty or "N",
        // or when the user is offline and the claim holds no saved EOB details.
        if (claim != null && (TextUtils.isEmpty(claim.getEobIndicator()) || claim.getEobIndicator().equals("N") ||
                Objects.equals(AppSession.getUserState(), "LOGGED_IN_OFFLINE") && !claim.hasEobDetails())) {
            rootView.findViewById(R.id.btnViewEob).setVisibility(View.GONE);
            rootView.findViewById(R.id.tvReviewEob).setVisibility(View.GONE);
        }
    }

    /**
     * Makes an API call to retrieve EOB PDF data for this claim.
     * <p>
     * Constructs the request with contract ID, member ID, FEP ID, and claim
     * transaction ID and sends it; the response is handled by EobCallback.
     *
     * @param claimTranId fepClaimTranId
     */
    private void fetchEobPdf(String claimTranId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contractId", AppSession.getContractId());
        params.put("memberId", AppSession.getMemberId());
        String token = AppSession.getToken();
        // The FEP id is taken from the fifth field of the session token, not from AppSession.
        String fepId = OAuthUtils.parseFifthField(token);
        params.put("fepId", fepId);
        params.put("claimTransactionId", claimTranId);
        // Every request sends the fixed claim state "APP".
        params.put("claimState", "APP");

        String url = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());
        String authHeader = OAuthUtils.buildAuthHeader(url, token);

        Map<String, Map<String, String>> body = new HashMap<>();
        // The web service selects the operation by this path key, and the map beneath it becomes
        // that operation's parameters.
        body.put("/myblue-mobile-webservice-portlet.memberdetails/get-member-eob-pdf-data", params);
        FepLog.logDebug(body.toString());
        // The call is asynchronous. EobCallback receives this fragment and the transaction id, so
        // the result can be routed back to openEobViewer or showEobError.
        ApiFactory.createApi().getEob(authHeader, body).enqueue(new EobCallback(this, claimTranId));
    }

    /**
     * Generates the EOB PDF and opens it in the EobViewerActivity.
     *
     * @param eobResponse the EOB response containing claim data
     */
    void openEobViewer(EobResponse eobResponse) {
        // A cached EOB comes here straight from onClick, so the wait spinner is closed here too.
        dismissProgressDialog();
        long startTime = System.currentTimeMillis();
        // The old PDF is deleted first, so the exists() check below only passes for a file
        // generated from this response.
        deleteEobPdf();
        // Generation needs a successful response with data and claim info. Otherwise nothing opens
        // and no error is shown from here.
        if (eobResponse != null && eobResponse.isSuccessful() && eobResponse.getData() != null && eobResponse.getData().getClaimInfo() != null) {
            eobResponse.generateEobPdf(getActivity());
            FepLog.logDebug("--> Generate EOB pdf: " + (System.currentTimeMillis() - startTime) + " msec");

            File file = null;
            if (getContext() != null) {
                file = getContext().getFileStreamPath("EOB.pdf");
            }
            if (file != null && file.exists()) {
                String authorities = "com.pelvotro.fepblue.fileprovider";
                // getUriForFile throws if this authority or the file's directory is not declared
                // for the FileProvider, so the authority must match the app's provider
                // configuration.
                Uri fileUri = FileProvider.getUriForFile(getContext(), authorities, file);
                if (fileUri != null) {
                    Intent target = new Intent(getActivity(), EobViewerActivity.class);
                    try {
                        // The viewer is only started when the PDF file exists. A missing viewer
                        // activity shows a toast instead of crashing.
                        startActivity(target);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), "There are no PDF clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Displays an error dialog when EOB retrieval fails.
     */
    void showEobError() {
        final BaseActivity activity = (BaseActivity) getActivity();
        final String title = getString(R.string.view_eob_error_title);
        final String message = getString(R.string.view_eob_error_message);
        // The dialog cannot be cancelled, so OK is the only way to dismiss it.
        AlertDialogBuilder.of(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", view -> AlertDialogBuilder.dismissExisting(activity))
                .show();
    }


    /**
     * Returns the medical glossary terms for tooltip support.
     *
     * @return array of glossary terms, or null if not available
     */
    @Override
    public GlossaryTerm[] getGlossaryTerms() {
        GlossaryEnvelope envelope = AppSession.getMedicalGlossary();
        // Each level of the glossary envelope may be absent. Any missing level returns null.
        if (envelope != null && envelope.getData() != null && envelope.getData().getEntries() != null) {
            return envelope.getData().getEntries();
        }
        return null;
    }


    /**
     * Handles click events for contact number and EOB button.
     * <p>
     * When the contact number is clicked, launches the dialer to call CSR.
     * When the view EOB button is clicked, checks if EOB data exists in AppSession:
     * <ul>
     *   <li>If EOB data exists - opens the EOB viewer with cached data</li>
     *   <li>If no EOB data and the user is online - fetches it from the server first</li>
     *   <li>If no EOB data and the user is offline - only dismisses the progress dialog</li>
     * </ul>
     *
     * @param v the view that was clicked
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnViewEob:
                Bundle params = new Bundle();
                params.putString("source", "medical");
                AnalyticsTracker.logEventWithParams("eobView", params);
                AnalyticsTracker.logEvent("claims_medicalTab_ssoViewEOB");
                // The progress dialog is shown before the branch. Each path is expected to close
                // it, either in the viewer or error flow, or directly in the offline branch.
                showProgressDialog();
                String claimTranId = claim.getFepClaimTranId();
                EobResponse eobResponse = AppSession.findClaimEob("medical", claimTranId);

                // A cached EOB with details is opened without a network call, whether the user is
                // online or offline.
                if (eobResponse != null && eobResponse.hasEobDetails()) {
                    openEobViewer(eobResponse);
                } else if (Objects.equals(AppSession.getUserState(), "LOGGED_IN_ONLINE")){
                    fetchEobPdf(claimTranId);
                } else if (Objects.equals(AppSession.getUserState(), "LOGGED_IN_OFFLINE")) {
                    FepLog.logDebug("--> Medical Claim View EOB: Since user is offline and no saved data, then do nothing");
                    dismissProgressDialog();
                }
                break;
            case R.id.tvContactNumber:
                dialContactNumber();
                break;
            default:
                // Any other clickable view, such as a glossary term, goes to the tooltip handler.
                onClickTooltip(v);  // other clicks go to the tooltip handler
                break;
        }
    }

}
