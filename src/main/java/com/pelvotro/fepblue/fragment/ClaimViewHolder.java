package com.pelvotro.fepblue.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

/**
 * ViewHolder for an individual claim card in the RecyclerView.
 * Displays claim details including patient name, provider, service date, amount, and status.
 * The status badge color is dynamically set based on claim approval/denial status.
 */
class ClaimViewHolder extends RecyclerView.ViewHolder {

/**
 * TextView displaying the member's full name.
 */
final TextView name;

/** TextView displaying the healthcare provider's name. */
final TextView providerName;

/** TextView displaying the date when the service was provided. */
final TextView serviceDate;

/** TextView displaying the amount the member owes out-of-pocket. */
final TextView memberOwnAmount;

/** TextView styled as a badge showing "APPROVED" or "DENIED" status. */
private final TextView statusText;

/** Line on the claim card whose color indicates status. */
private final View statusLine;

/**
 * Views are looked up once per holder and reused each time RecyclerView recycles the card.
 */
ClaimViewHolder(View itemView) {
    super(itemView);
    name = itemView.findViewById(R.id.tvName);
    providerName = itemView.findViewById(R.id.tvProviderName);
    serviceDate = itemView.findViewById(R.id.tvServiceDate);
    memberOwnAmount = itemView.findViewById(R.id.tvMemberOwnAmount);
    statusLine = itemView.findViewById(R.id.vStatusLine);
    statusText = itemView.findViewById(R.id.tvMedicalClaimStatus);
}


/**
 * Sets the visual status indicator for the claim based on approval state.
 * Updates the status line color, status text color, background, and text content.
 *
 * @param isApproved true if the claim was approved, false if denied
 */
void setStatus(boolean isApproved) {
    // Every styling property is set on both branches, because a recycled card keeps the previous
    // claim's line, text, color and badge otherwise. Keep this in step with the detail screen's
    // setStatusStyle.
    statusLine.setBackground(ContextCompat.getDrawable(itemView.getContext(), isApproved ?
            R.drawable.claim_status_approved_line_bg : R.drawable.claim_status_denied_line_bg));

    this.statusText.setText(isApproved ? "APPROVED" : "DENIED");

    this.statusText.setTextColor(ContextCompat.getColor(itemView.getContext(),
            isApproved ? R.color.white : R.color.mediumBlue));

    this.statusText.setBackground(ContextCompat.getDrawable(itemView.getContext(),
            isApproved ? R.drawable.claim_status_approved_bg : R.drawable.claim_status_denied));
}
}
