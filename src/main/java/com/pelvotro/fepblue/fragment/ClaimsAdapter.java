package com.pelvotro.fepblue.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.FepLog;
import app.member.state.AppSession;
import app.fep.claims.ClaimDetail;
import app.ui.DateFormatter;
import app.ui.DialogUtils;

import com.pelvotro.fepblue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that displays a list of medical claims.
 * <p>
 * Supports three view types:
 * <ul>
 *   <li>VIEW_TYPE_HEADER - "Updated as of" header at the top</li>
 *   <li>VIEW_TYPE_ITEM - Regular claim card (ClaimDetail object)s</li>
 *   <li>VIEW_TYPE_LOADING - Loading spinner at bottom for pagination</li>
 * </ul>
 */
class ClaimsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

/** Reference to the parent fragment that owns this RecyclerView. */
final MedicalClaimsFragment fragment;

/** List of claim objects to display in the RecyclerView. */
final List<ClaimDetail> claims = new ArrayList<>();

/** Flag indicating if loading footer is currently shown. */
boolean loadingAdded = false;

ClaimsAdapter(MedicalClaimsFragment fragment) {
    this.fragment = fragment;
}

/**
 * Creates the appropriate ViewHolder based on view type.
 *
 * @param parent   The ViewGroup into which the new View will be added
 * @param viewType The view type of the new View
 * @return A new ViewHolder instance for the specified view type
 */
@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
        case VIEW_TYPE_HEADER: {
            View v1 = inflater.inflate(R.layout.claims_medical_item_header, parent, false);
            // The header needs the fragment to reach string resources for its update text.
            viewHolder = new HeaderViewHolder(fragment, v1);
            break;
        }
        case VIEW_TYPE_ITEM: {
            View v1 = inflater.inflate(R.layout.claims_medical_item, parent, false);
            viewHolder = new ClaimViewHolder(v1);
            break;
        }
        // The default branch covers VIEW_TYPE_LOADING and any unknown type, and both inflate the
        // progress footer.
        default: {
            View v1 = inflater.inflate(R.layout.claims_medical_item_progress, parent, false);
            viewHolder = new LoadMoreViewHolder(v1);
            break;
        }
    }
    return viewHolder;
}

/**
 * Populates the ViewHolder with data at the specified position.
 *
 * @param viewHolder The ViewHolder to bind data to
 * @param i          The position of the item within the adapter's data set
 */
@Override
public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    if (viewHolder instanceof HeaderViewHolder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.bindLastUpdated(DateFormatter.getRelativeDate(fragment.getActivity(), AppSession.getLastUpdate()));
    } else if (viewHolder instanceof ClaimViewHolder) {
        ClaimViewHolder cvh = (ClaimViewHolder) viewHolder;
        // Row 0 is the header, so adapter position i maps to claim index i - 1. For example,
        // position 1 is claims[0].
        ClaimDetail claim = getClaim(i - 1);

        cvh.name.setText(claim.getMemberFullName());
        cvh.providerName.setText(claim.getPerformingProvider());
        cvh.serviceDate.setText(DateFormatter.formatEffectiveDate(claim.getIncurredDate()));
        cvh.memberOwnAmount.setText(DialogUtils.currencyFormat.format(claim.getSubscriberLiabilityAmount()));
        // A null disposition code is shown as denied instead of being parsed.
        if (claim.getDispositionCode() != null) {
            cvh.setStatus(Integer.parseInt(claim.getDispositionCode()) <= 2); //Claim is approved when disposition code <= 2.
        } else {
            cvh.setStatus(false);
        }
    } else if (viewHolder instanceof LoadMoreViewHolder) {
        // Footer loading view
        LoadMoreViewHolder lvh = (LoadMoreViewHolder) viewHolder;
        lvh.progressBar.setIndeterminate(true);
    }
}

/**
 * Returns the total number of items to display.
 *
 * @return The count of claims plus header and an optional loading footer
 */
@Override
public int getItemCount() {
    // For example, 3 claims while loading gives 5 rows: the header at 0, claims at 1 to 3, and the
    // footer at 4.
    return claims.size() + 1 + (fragment.loading ? 1 : 0);
}

/**
 * Determines which view type to use for the item at the given position.
 *
 * @param position The position in the data set
 * @return The view type (VIEW_TYPE_HEADER, VIEW_TYPE_ITEM, or VIEW_TYPE_LOADING)
 */
@Override
public int getItemViewType(int position) {
    FepLog.logDebug(" getItemViewType: " + position + " / claim size: " + claims.size() + " / total items: " + getItemCount() + " / isLoadingAdded: " + loadingAdded);
    if (position == 0) {
        return VIEW_TYPE_HEADER;
    } else if ((position > claims.size()) && loadingAdded) {
        return VIEW_TYPE_LOADING;
    } else {
        return VIEW_TYPE_ITEM;
    }
}

ClaimDetail getClaim(int position) {
    return claims.get(position);
}


void addClaim(ClaimDetail claim) {
    claims.add(claim);
    // The whole list is refreshed on every claim, so adding n claims triggers n full refreshes.
    notifyDataSetChanged();
}

void addClaims(List<ClaimDetail> claims) {
    if (claims != null) {
        for (ClaimDetail claim : claims) {
            addClaim(claim);
        }
    }
}

List<ClaimDetail> getClaims() {
    // This returns the live backing list, not a copy.
    return claims;
}

/**
 * Adds a loading footer to the list and notifies the adapter to update the view.
 */
void addLoadingFooter() {
    loadingAdded = true;
    notifyDataSetChanged();
}

/**
 * Clears the loading footer flag and removes the footer row, which follows the header and the claims.
 */
void removeLoadingFooter() {
    loadingAdded = false;
    notifyItemRemoved(claims.size() + 1);
}


// View type constants    
        /** View type for the header item (static view at top) */
        private static final int VIEW_TYPE_HEADER = 0;

        /** View type for regular claim items (clickable cards) */
        private static final int VIEW_TYPE_ITEM = 1;

        /**
         * View type for loading footer item.
         *
         */
        private static final int VIEW_TYPE_LOADING = 2;
}
