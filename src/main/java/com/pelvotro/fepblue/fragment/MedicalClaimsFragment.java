package com.pelvotro.fepblue.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stepup.BaseActivity;
import app.logging.FepLog;
import app.ui.recycler.RecyclerTouchListener;
import app.oauth.OAuthUtils;
import app.network.ApiFactory;
import app.member.state.AppSession;
import app.fep.claims.ClaimDetail;
import app.ui.DateFormatter;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * MedicalClaimsFragment displays a list of medical claims with pagination support.
 * Shows claim details, status, and allows users to contact customer service.
 */
public class MedicalClaimsFragment extends Fragment {

/** RecyclerView for displaying claims list */
RecyclerView recyclerView;

/** Adapter for managing claims data and views */
ClaimsAdapter adapter;

/** Flag indicating that no more pages are available */
boolean lastPage = false;

/** Flag indicating if currently loading more items */
boolean loading = false;

/** View shown when there are no claims */
private View emptyView;

/** TextView showing last update timestamp */
private TextView lastUpdatedText;

/**
 * Loads claims data from the server by making an API call to claims roster endpoint.
 */
final void loadClaims() {
    // The roster request returns at most "limit" claims. The same 30 is the threshold used for
    // lastPage in loadInitialClaims and onClaimsLoaded.
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("contractId", AppSession.getContractId());
    // Only disposition codes 1, 2 and 9 are requested. The list and detail screens treat values up
    // to 2 as approved, and 9 as denied.
    List<String> CLMDISPCODE = Arrays.asList("1", "2", "9");
    params.put("medicalClaimDispositionCode", CLMDISPCODE);
    params.put("memberId", AppSession.getMemberId());
    String bearerToken = AppSession.getToken();
    // The FEP id is the fifth field of the bearer token, as in the EOB request.
    String fepId = OAuthUtils.parseFifthField(bearerToken);
    params.put("fepId", fepId);
    // Claims come newest first by incurred date, so appended pages continue further back in time.
    params.put("sortColumn", "INCURRED_DATE");
    params.put("sortOrder", "DESC");
    // The next page starts after the claims the list already holds.
    params.put("offset", String.valueOf(adapter.getClaims().size()));
    params.put("limit", "30");
    params.put("max", 100);
    params.put("apiVersion", "1.0");

    String url = String.format("https://%s/api/jsonws/invoke", AppSession.getServerHost());
    String authHeader = OAuthUtils.buildAuthHeader(url, bearerToken);

    Map<String, Map<String, Object>> body = new HashMap<>();
    body.put("/myblue-mobile-webservice-portlet.memberdetails/get-member-medical-claims-roster-data", params);

    // The response arrives asynchronously in ClaimsRosterCallback, which stores the claims and
    // calls onClaimsLoaded.
    ApiFactory.createApi().getClaimsRoster(authHeader, body).enqueue(new ClaimsRosterCallback(this));
}

/**
 * Opens the phone dialer with the customer service phone number.
 *
 * @param phoneNumber the phone number to dial
 */
private void dialNumber(String phoneNumber) {
    AnalyticsTracker.logEvent("claims_medicalTab_csr");
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setData(Uri.parse("tel:" + phoneNumber));
    // ACTION_DIAL opens the dialer without calling. A SecurityException is only logged.
    try {
        startActivity(callIntent);
    } catch (SecurityException | ActivityNotFoundException e) {
        FepLog.logErrorThrowableWithMessage(e, "Unable to start Activity");
    }
}

/**
 * Updates the visibility of empty state view based on whether claims exist.
 * Shows empty view if no claims are present, otherwise shows the RecyclerView.
 */
private void updateEmptyState() {
    if (adapter.getClaims().isEmpty()) {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // The empty view carries its own update text, because the adapter header is not visible
        // while the RecyclerView is hidden.
        String date = DateFormatter.getRelativeDate(getContext(), AppSession.getLastUpdate());
        lastUpdatedText.setText(String.format(Locale.ENGLISH, getString(R.string.claim_last_updated), date));
    } else {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
}

/**
 * Handles click on contact number to dial customer service.
 *
 * @param phoneNumber the phone number to dial
 * @param view        the view that was clicked
 */
private void onContactClick(String phoneNumber, View view) {
    dialNumber(phoneNumber);
}

/**
 * Opens the detail screen for a specific claim.
 * Creates a new fragment with the selected claim data.
 *
 * @param view     the view that was clicked
 * @param position the position of the clicked claim in the adapter
 */
private void openClaimDetail(View view, final int position) {
    // Position 0 is the header row and has no claim behind it, so it opens nothing.
    if (position <= 0) {
        return;
    }
    int realPosition = position - 1;
    Bundle data = new Bundle();
    // The detail screen re-reads the claim by this index from AppSession's "medical" list, so the
    // adapter order must match that list.
    data.putInt("medicalClaimIdx", realPosition);
    ClaimDetail claim = adapter.getClaim(realPosition);
    data.putString("medical_claim", claim.toString() + position);
    FragmentManager fm = requireActivity().getSupportFragmentManager();
    MedicalClaimDetailFragment frag = MedicalClaimDetailFragment.newInstance(data);
    // This name is the one MedicalClaimDetailFragment.goBack pops inclusively to return here.
    UiUtils.addFragmentIfAbsent(fm, frag, R.id.fragmentContainer, "medical_claim_details");
}

/**
 * Loads the initial set of claims from cache.
 * Checks if there are more pages available based on data size.
 */
private void loadInitialClaims() {
    List<ClaimDetail> claims = AppSession.getClaimsList("medical");
    FepLog.logDebug("" + claims.size());
    adapter.addClaims(claims);
    // A cached list shorter than one page means the server has nothing more. For example, 12
    // claims sets lastPage, while 30 allows paging.
    lastPage = claims.size() < 30;
    updateEmptyState();
}

/**
 * Called when claims data has been loaded.
 * Updates the adapter and handles pagination state.
 *
 * @param list the list of loaded claims
 */
final void onClaimsLoaded(List<ClaimDetail> list) {
    adapter.removeLoadingFooter();
    // loading is cleared after the footer is removed and before the new claims are appended, so
    // getItemCount no longer counts a footer row.
    loading = false;
    adapter.addClaims(list);
    // A page shorter than the requested limit of 30, including an empty one, ends pagination.
    lastPage = list.size() < 30;
}

/**
 * Creates a new instance of MedicalClaimsFragment with the specified page number.
 *
 * @param page the page number to be stored in arguments
 * @return a new instance of MedicalClaimsFragment
 */
public static MedicalClaimsFragment newInstance(int page) {
    Bundle args1 = new Bundle();
    args1.putInt("ARG_PAGE", page);
    MedicalClaimsFragment fragment = new MedicalClaimsFragment();
    fragment.setArguments(args1);
    return fragment;
}

/**
 * Called to create the fragment's view hierarchy.
 * Initializes RecyclerView, adapter, scroll listener, and touch listener.
 *
 * @param inflater           The LayoutInflater to inflate views
 * @param container          The parent view that the fragment's UI should be attached to
 * @param savedInstanceState Bundle containing previously saved state
 * @return The root View for the fragment's UI
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_claims_medical, container, false);
    recyclerView = rootView.findViewById(R.id.rvClaims);
    emptyView = rootView.findViewById(R.id.empty_view);
    lastUpdatedText = rootView.findViewById(R.id.tvInfoUpdated);
    TextView contactNumber = rootView.findViewById(R.id.tv_contact_us_number);
    String contact = AppSession.getCustomerServicePhone();
    contactNumber.setText(contact);
    contactNumber.setOnClickListener(v -> onContactClick(contact, v));

    adapter = new ClaimsAdapter(this);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The adapter must be attached before loadInitialClaims adds cached claims to it.
    recyclerView.setAdapter(adapter);

    LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(this, mLayoutManager);
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
            (view, position) -> openClaimDetail(view, position)));


    // The list is first filled from cached session claims, and only scrolling triggers network
    // requests.
    loadInitialClaims();
    return rootView;
}

/**
 * Called when the fragment's visibility changes in a ViewPager.
 * Triggers analytics tracking when this fragment wil visible.
 *
 * @param isVisibleToUser true if the fragment is visible to the user
 */
@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // This is tracked only when the page becomes visible, not when the pager creates it off
    // screen.
    if (isVisibleToUser) {
        AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Medical Claims List Screen");
    }
}
}
