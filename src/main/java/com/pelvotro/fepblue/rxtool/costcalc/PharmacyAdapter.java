/*
 * Shows pharmacy search results in a RecyclerView, one row per entry with the pharmacy's name,
 * formatted address and distance. The list comes from setPharmacies and is held by reference;
 * until then the row count is zero. Tapping a row stores the pharmacy's name in session state and
 * dismisses the host dialog fragment, so the host must stay valid for as long as rows can be
 * tapped.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.FepLog;
import app.member.state.SessionState;
import app.pharmacy.search.RxPharmacySearchList;

import com.pelvotro.fepblue.R;

import java.util.List;

public class PharmacyAdapter extends RecyclerView.Adapter<PharmacyAdapter.PharmacyViewHolder> {

    /**
     * Null until setPharmacies is called; getItemCount treats null as an empty list.
     */
    private List<RxPharmacySearchList> pharmacies = null;
    private DialogFragment host;

    public PharmacyAdapter(DialogFragment host) {
        this.host = host;
    }

    /**
     * Builds "<address> <city>, <state>", with a space before the city and a comma before the
     * state. A null pharmacy gives an empty string, and a null field prints as "null" through
     * string concatenation.
     */
    private String formatAddress(RxPharmacySearchList pharmacy) {
        String addressString = "";
        if (pharmacy != null) {
            addressString += pharmacy.getAddress();
            addressString += (" " + pharmacy.getCity());
            addressString += ", ";
            addressString += pharmacy.getState();
        }
        return addressString;
    }

    /**
     * Runs when a row is tapped; dismissing the host closes the whole picker.
     */
    private void onPharmacyClick(RxPharmacySearchList pharmacy, View source) {
        SessionState.setGroupId(pharmacy.getPharmacyName());
        host.dismiss();
    }

    @Override
    public PharmacyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rxtool_pharmacy_item, parent, false);
        PharmacyViewHolder viewHolder = new PharmacyViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row. Passing null empties the
     * list.
     */
    public void setPharmacies(List<RxPharmacySearchList> pharmacies) {
        this.pharmacies = pharmacies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (pharmacies != null) ? pharmacies.size() : 0;
    }

    @Override
    public void onBindViewHolder(PharmacyViewHolder viewHolder, int position) {
        // position is always below getItemCount, so pharmacies is non-null here.
        RxPharmacySearchList pharmacy = pharmacies.get(position);
        // A null entry is skipped and the holder's views are left untouched.
        if (pharmacy == null) {
            return;
        }

        // Each view is null-checked because findViewById returns null when the row layout lacks
        // that id.
        if (viewHolder.nameView != null) {
            viewHolder.nameView.setText(pharmacy.getPharmacyName());
        }
        if (viewHolder.addressView != null) {
            viewHolder.addressView.setText(formatAddress(pharmacy));
        }
        if (viewHolder.distanceView != null) {
            // Appends the unit to the raw distance value, so a distance of 2.5 shows as "2.5 mi".
            viewHolder.distanceView.setText(pharmacy.getDistance() + " mi");
        }

        if (viewHolder.itemContainer != null) {
            // The listener is set again on every bind and captures this row's pharmacy, replacing
            // the one left from the holder's earlier use.
            viewHolder.itemContainer.setOnClickListener(source -> { onPharmacyClick(pharmacy, source); });
        } else {
            FepLog.logDebug("--> viewHolder is null!");
        }
    }

    /**
     * Looks up the row's child views once per holder so later binds only set their content.
     */
    class PharmacyViewHolder extends RecyclerView.ViewHolder {
        ImageView locationImage;
        TextView nameView;
        TextView addressView;
        TextView distanceView;
        LinearLayout itemContainer;

        PharmacyViewHolder(View itemView) {
            super(itemView);
            locationImage = itemView.findViewById(R.id.ivLocationImage);
            nameView = itemView.findViewById(R.id.tvPharmacyName);
            addressView = itemView.findViewById(R.id.tvPharmacyAddress);
            distanceView = itemView.findViewById(R.id.tvPharmacyDistance);
            itemContainer = itemView.findViewById(R.id.view_pharmacy_item);
        }
    }

}
