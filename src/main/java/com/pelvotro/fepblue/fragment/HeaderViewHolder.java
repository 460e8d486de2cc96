package com.pelvotro.fepblue.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvotro.fepblue.R;

import java.util.Locale;

/**
 * Header ViewHolder displaying "Updated as of [date]" at the top of the claims list.
 * Shows the last time claims data was refreshed from the server.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {

/** Reference to the parent fragment that owns this RecyclerView. */
final MedicalClaimsFragment fragment;

/** TextView displaying the last update timestamp */
private final TextView updatedText;

/**
 * The parameter named activity holds the fragment. It is kept so that getString can be called when
 * the header is bound.
 */
HeaderViewHolder(MedicalClaimsFragment activity, View itemView) {
    super(itemView);
    this.fragment = activity;
    updatedText = itemView.findViewById(R.id.tvInfoUpdated);
}

/**
 * Binds the last updated date to the header TextView.
 *
 * @param date The last update date as formatted string
 */
void bindLastUpdated(String date) {
    // The resource string supplies the template and the relative date fills its placeholder.
    // Locale.ENGLISH fixes any number formatting regardless of device locale.
    updatedText.setText(
            String.format(
                    Locale.ENGLISH,
                    fragment.getString(R.string.claim_last_updated),
                    date));
}
}
