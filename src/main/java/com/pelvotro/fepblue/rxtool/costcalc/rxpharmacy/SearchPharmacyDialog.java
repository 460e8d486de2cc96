/*
 * Lets the member enter a zip code, or use the one saved in the session, and opens a result dialog
 * listing pharmacies within 5 miles of it. A search goes through searchPharmacy. That method first
 * checks a static cache that outlives this dialog. On a miss it sends a DrugRequests call with
 * this dialog as the MvpCallbacks target. onDataLoaded stores each answer in the cache before
 * showing it, so repeated searches skip the network. The fragment must be bound by ButterKnife in
 * onCreateView before any handler or callback touches the views. Service failures and refreshed
 * answers both end in a non-cancelable error alert.
 */
package com.pelvotro.fepblue.rxtool.costcalc.rxpharmacy;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import app.stepup.BaseActivity;
import app.mvp.contract.MvpCallbacks;
import app.logging.FepLog;
import app.response.ApiResponse;
import app.pharmacy.search.RxPharmacySearchList;
import app.pharmacy.search.RxPharmacySearchResponse;
import app.member.state.AppSession;
import app.member.state.SessionState;
import app.oauth.OAuthUtils;
import app.location.LocationHelper;
import app.pharmacy.DrugRequests;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchPharmacyDialog extends DialogFragment implements MvpCallbacks  {

    /**
     * Radius in miles for every search made here. It is private and nothing in this class
     * reassigns it, so every cache key built here ends in "-5".
     */
    private static int defaultMiles = 5;
    /**
     * Static, so it is shared by every instance of this dialog and replaced each time a result
     * dialog is shown.
     */
    private static SearchPharmacyResultDialog resultDialog;
    // Search results keyed by "<search text>-<radius in miles>"
    private static Map<String, List<RxPharmacySearchList>> pharmacyCache = new ConcurrentHashMap<>();

    @BindView(R.id.pharmacyClearSearch) protected ImageView clearSearch;
    @BindView(R.id.errorZipCode) protected TextView errorTxt;
    @BindView(R.id.nearByPharmacy) protected TextView nearBypharmacy;
    @BindView(R.id.pharmacySearchBar) protected LinearLayout searchBar;
    @BindView(R.id.searchPharmacyView) protected LinearLayout searchPharmacyView;
    @BindView(R.id.searchPharmacyNoMatchState) protected TextView searchPharmacyNoMatchState;
    @BindView(R.id.pharmacySearchInput) protected AutoCompleteTextView searchInput;
    private Toolbar toolbar;
    /**
     * List from the latest service answer; onDataLoaded replaces it rather than appending to it.
     */
    List<RxPharmacySearchList> pharmacies = new ArrayList<>();
    // Zip code sent with the latest request, used as the search text when its answer arrives.
    private String requestedZipCode;


    /**
     * isComingFrom goes into the arguments and is read in onViewCreated, where
     * "fromLocationService" starts a search with the session zip code at once. If show throws
     * IllegalStateException, as when called after the activity saved its state, the error is
     * logged and no dialog appears.
     */
    public static void showDialog(final FragmentManager fm, String isComingFrom) {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        Fragment prev;
        FragmentTransaction transaction = fm.beginTransaction();
        prev = fm.findFragmentByTag("search_pharmacy_dialog");
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putString("isComingFrom", isComingFrom);
        final DialogFragment frag = SearchPharmacyDialog.newInstance(bundle);
        // Create and show the dialog.
        try {
            frag.show(transaction, "search_pharmacy_dialog");
        } catch (IllegalStateException e) {
            FepLog.logError("SearchPharmacyDialog not found " + e.getMessage());
        }
    }


    /**
     * Arguments are kept when the framework recreates the fragment, which constructor parameters
     * would not be.
     */
    public static SearchPharmacyDialog newInstance(Bundle bundle){
        SearchPharmacyDialog searchPharmacyDialog = new SearchPharmacyDialog();
        searchPharmacyDialog.setArguments(bundle);
        return searchPharmacyDialog;
    }

    private int getLayoutId() {
        return R.layout.dialog_search_pharmacy;
    }

    /**
     * -2 means no menu; onViewCreated inflates a menu only when the value differs from -2.
     */
    private int getMenuResId() {
        return -2;
    }

    private String getTitleText() {
        return "";
    }

    /**
     * -2 means no animation; onStart sets the slide animation only for other values.
     */
    private int getAnimationStyle() {
        return -2;
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    private boolean onToolbarMenuItem(MenuItem item) {
        dismiss();
        return true;
    }

    /**
     * Closes the alert opened by showServiceError and leaves this dialog open.
     */
    private void onErrorOkClicked(View view) {
        AlertDialogBuilder.dismissExisting((BaseActivity) getActivity());
    }

    /**
     * Swaps the search layout for the no-match message; nothing in this class makes the search
     * layout visible again.
     */
    private void showNoMatchState() {
        searchPharmacyView.setVisibility(View.GONE);
        searchPharmacyNoMatchState.setVisibility(View.VISIBLE);
    }

    /**
     * Non-cancelable, so the user must press OK, which dismisses the alert through
     * onErrorOkClicked.
     */
    private void showServiceError() {
        AlertDialogBuilder.of((AppCompatActivity) getActivity())
                .setMessage(getString(R.string.rxdrug_search_medicine_svc_error_msg))
                .setPositiveButton("OK", this::onErrorOkClicked)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onDataLoaded(ApiResponse apiResponse) {
        // Each null check guards one level of the response; a missing level or an empty result
        // list leads to the no-match state. Only the first pharmacy result's list is used.
        RxPharmacySearchResponse response = (RxPharmacySearchResponse) apiResponse;
        if(response != null && response.getData() != null
                && response.getData().getPharmacyResult() != null
                && !response.getData().getPharmacyResult().isEmpty()
                && response.getData().getPharmacyResult().get(0).getPharmacyList() != null){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("search_pharmacy_result_dialog");
            pharmacies = response.getData().getPharmacyResult().get(0).getPharmacyList();
                // requestedZipCode was set by searchPharmacy just before the request, so the
                // answer is keyed to the text that was searched, not to whatever the input shows
                // now.
                String searchText = requestedZipCode;
                // The key is the zip code sent with the request plus the radius, e.g. "12345-5",
                // the same key searchPharmacy looks up with its argument.
                pharmacyCache.put(searchText +"-"+ defaultMiles, pharmacies);
                // The empty list is cached before this check, so a later search for the same zip
                // code goes straight to the no-match state without a request.
                if (pharmacies.isEmpty()) {
                    showNoMatchState();
                    return;
                }
                // Removing the earlier result dialog with the same tag keeps a single one on
                // screen; addToBackStack lets Back undo the transaction.
                if(prev != null){
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                resultDialog = SearchPharmacyResultDialog.newInstance(searchText, pharmacies);
                try {
                    resultDialog.show(transaction, "search_pharmacy_result_dialog");
                } catch (IllegalStateException e) {
                    FepLog.logError("Home Button is pressed immediately after background task. " + e.getMessage());
                }
        } else {
            showNoMatchState();
        }
    }

    /**
     * Looks up "<searchText>-5" in the static cache, e.g. a second search for 12345 reuses the
     * list stored under "12345-5". A hit with pharmacies opens the result dialog at once, and a
     * hit with an empty list shows the no-match state. A miss sends a request whose answer arrives
     * in onDataLoaded, onDataRefreshed or onFailure.
     */
    public void searchPharmacy(String searchText) {
        String zipCode = searchText;
        List<RxPharmacySearchList> cachedPharmacies = pharmacyCache.get(zipCode +"-"+ defaultMiles);
        if (cachedPharmacies != null){
            if(!cachedPharmacies.isEmpty()){
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("search_pharmacy_result_dialog");
                if(prev != null){
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                resultDialog = SearchPharmacyResultDialog.newInstance(zipCode, cachedPharmacies);
                try {
                    resultDialog.show(transaction, "search_pharmacy_result_dialog");
                } catch (IllegalStateException e) {
                    FepLog.logError("Home Button is pressed immediately after background task. " + e.getMessage());
                }
            }else{
                showNoMatchState();
            }
        }else {
            // The request carries the member id, the contract id as group id, the field of the
            // session token returned by OAuthUtils.parseFifthField, and a fixed version "1.0".
            String memberId = AppSession.getMemberId();
            String groupId = AppSession.getContractId();
            String token = OAuthUtils.parseFifthField(AppSession.getToken());
            String version = "1.0";
            int milesAway = defaultMiles;
            // Stored before the request so onDataLoaded can build the cache key from it.
            requestedZipCode = zipCode;
            DrugRequests.searchPharmacies(getActivity(), this, memberId, groupId, token, version, zipCode, milesAway);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen theme; onStart also stretches the window to match its parent.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @OnClick(R.id.pharmacyClearSearch)
    public void clearPharmacySearchField() {
        // The error is hidden first. setText("") then fires clearSearch through the text watcher,
        // which hides the clear button.
        errorTxt.setVisibility(View.GONE);
        searchInput.setText("");
    }

    /**
     * Hides the error text and shows the clear button only while there is text.
     * @param s the current search text
     */
    @OnTextChanged(R.id.pharmacySearchInput)
    public void clearSearch(Editable s) {
        getChildFragmentManager();
        errorTxt.setVisibility(View.GONE);
        // Typing "1" shows the clear button; emptying the text hides it again.
        clearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind looks the bound views up inside this inflated view, so it must follow
        // inflation. The toolbar is not a bound field and is found by id.
        View view = inflater.inflate(getLayoutId(), container, false);
        toolbar = view.findViewById(R.id.toolbar);
        ButterKnife.bind(this, view);// bind field with views
        return view;
    }

    @OnClick(R.id.nearByPharmacy)
    protected void onClickNearByPharmacy() {
        // The search runs only when requestLocationPermission returns true. With no zip code in
        // the session, the no-match state is shown instead of a search.
        if (LocationHelper.requestLocationPermission("search_pharmacy_dialog", (BaseActivity) getActivity())) {
            if (!AppSession.getZipCode().isEmpty()) {
                String zipcode = AppSession.getZipCode();
                // Putting the zip code in the input also fires clearSearch, which shows the clear
                // button.
                searchInput.setText(zipcode);
                searchPharmacy(zipcode);
            } else {
                showNoMatchState();
            }
        }
    }

    @OnEditorAction(R.id.pharmacySearchInput)
    public boolean search(TextView v, int actionId, KeyEvent event) {
        getChildFragmentManager();
        // Only the search, go and done actions start a search; any other action returns false and
        // is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            String searchText = searchInput.getText().toString().trim();
            // A zip code shorter than five characters after trimming, e.g. "1234", shows the error
            // and returns true, so the editor treats the action as handled.
            if (TextUtils.isEmpty(searchText) || searchText.length() < 5) {
                errorTxt.setVisibility(View.VISIBLE);
                return true;
            }else{
                errorTxt.setVisibility(View.GONE);
            }
            // A valid search returns false, leaving the default editor action to run after the
            // search starts.
            searchPharmacy(searchText);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty region code clears the search text on every resume;
        // SearchPharmacyResultDialog.clearPharmacySearchField empties the region code before it
        // dismisses.
        if(TextUtils.isEmpty(SessionState.getRegionCode())){
            searchInput.setText("");
        }
    }

    @Override
    public void onDataRefreshed(ApiResponse apiResponse) {
        // A refreshed answer is treated as a service error, not as data.
        showServiceError();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // Make dialog full screen
        if (dialog != null) {
            // Set in onStart, once the dialog window exists, so the window fills the screen
            // instead of wrapping its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (dialog != null && getAnimationStyle() != -2) {
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onFailure(final Throwable t) {
        showServiceError();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The navigation button and any menu item both close the dialog.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        String titleText = getTitleText();

        toolbar.setTitle(titleText);

        int menuResId = getMenuResId();

        if (menuResId != -2) {
            toolbar.inflateMenu(menuResId);
        }

        toolbar.setOnMenuItemClickListener(this::onToolbarMenuItem);

        // A dialog opened with "fromLocationService" while the session has a zip code searches
        // immediately. With any other value, the user starts the search from the input or the
        // nearby button.
        if(getArguments() != null){
            String comingFrom = getArguments().getString("isComingFrom");
            if("fromLocationService".equalsIgnoreCase(comingFrom) && !AppSession.getZipCode().isEmpty()){
                searchPharmacy(AppSession.getZipCode());
            }
        }
    }
}
