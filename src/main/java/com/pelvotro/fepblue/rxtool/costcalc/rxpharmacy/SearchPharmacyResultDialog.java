/*
 * Shows pharmacies near a zip code on a map and in a list, and reloads them for another radius.
 * SearchPharmacyDialog builds it through newInstance with a zip code and a first list. onCreate
 * reads the zip code back, onViewCreated adds the map fragment, the list adapter and the spinner
 * listener, and onMapReady draws the list once the map exists. loadPharmacies serves the radius
 * chosen in the spinner from a static cache keyed by zip code and radius, or requests it;
 * onDataLoaded caches and draws the answer. Service errors and empty results open non-cancelable
 * alerts.
 */
package com.pelvotro.fepblue.rxtool.costcalc.rxpharmacy;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import app.pharmacy.DrugRequests;
import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.rxtool.costcalc.PharmacyAdapter;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchPharmacyResultDialog extends DialogFragment implements OnMapReadyCallback, MvpCallbacks {

    @BindView(R.id.tvZipCode) EditText tvZipCode;
    @BindView(R.id.zipCodeHeader) TextView zipCodeHeader;
    @BindView(R.id.spinnerMiles) Spinner spinnerMiles;
    @BindView(R.id.rvPharmacy) RecyclerView rvPharmacy;
    private Toolbar toolbar;
    private GoogleMap googleMap;
    /**
     * Set from the arguments in onCreate and used in cache keys, the geocoder lookup and the zip
     * code field.
     */
    private String zipCode = "";
    // Radius sent with the latest request, used in the cache key when its answer arrives.
    private int requestedRadius;
    private Map<Marker, String> markerTitles = new HashMap<>();
    // Search results keyed by "<zip code>-<radius in miles>"
    private static Map<String, List<RxPharmacySearchList>> pharmacyCache = new ConcurrentHashMap<>();
    /**
     * Filled by newInstance or loadPharmacies and drawn by onMapReady; on an instance created
     * without newInstance it stays the empty list.
     */
    private List<RxPharmacySearchList> pharmacies = new ArrayList<>();
    private PharmacyAdapter pharmacyAdapter;
    /**
     * Static, so the inflated layout outlives any one dialog; onCreateView detaches it from its
     * old parent before returning it again.
     */
    private static View cachedView = null;


    // Reloads the pharmacies for the selected radius, from the cache when possible
    final void loadPharmacies() {
        // The radius comes from the spinner's current item, so zip code 12345 at 10 miles looks up
        // "12345-10". Only onDataLoaded in this class fills this cache.
        int milesAway = getSearchRadius();
        List<RxPharmacySearchList> cachedPharmacies = pharmacyCache.get(zipCode +"-"+ milesAway);
        if (cachedPharmacies != null){
            // An empty cached list means an earlier answer had no pharmacies, so the no-results
            // alert opens without a new request.
            if(!cachedPharmacies.isEmpty()){
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("search_pharmacy_result_dialog");
                if(prev != null){
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                // Before the map is ready, as in a recreated dialog, onMapReady shows them.
                if (googleMap == null) {
                    pharmacies = cachedPharmacies;
                } else {
                    showPharmacies(zipCode, cachedPharmacies);
                }
            }else{
                showNoResults();
            }
        }else {
            // The request fields match SearchPharmacyDialog.searchPharmacy, with the spinner
            // radius in place of its fixed 5.
            String memberId = AppSession.getMemberId();
            String groupId = AppSession.getContractId();
            String token = OAuthUtils.parseFifthField(AppSession.getToken());
            String version = "1.0";
            // Saved so onDataLoaded keys the answer by the radius that was asked for, even if the
            // spinner changes before the answer arrives.
            requestedRadius = milesAway;
            DrugRequests.searchPharmacies(getActivity(), this, memberId, groupId, token, version, zipCode, milesAway);
        }
    }

    /**
     * The zip code goes in the arguments, so a recreated dialog searches it again; pharmacies is
     * assigned directly on the new instance. onViewCreated and onMapReady read them later.
     */
    public static SearchPharmacyResultDialog newInstance(String zipCode, List<RxPharmacySearchList> pharmacies){
        SearchPharmacyResultDialog pharmacyResultDialog = new SearchPharmacyResultDialog();
        Bundle arguments = new Bundle();
        arguments.putString("zipCode", zipCode);
        pharmacyResultDialog.setArguments(arguments);
        pharmacyResultDialog.pharmacies = pharmacies;
        return pharmacyResultDialog;
    }

    private int getLayoutId() {
        return R.layout.dialog_search_pharmacy_result;
    }

    private int getMenuResId() {
        // -3 means no menu; onViewCreated inflates one only for other values.
        return -3;
    }

    private String getTitleText() {
        return "";
    }

    private int getAnimationStyle() {
        // -3 means "none". onStart sets the slide animation only when the value differs from -3.
        return -3;
    }

    /**
     * Parses the text between the first and last space of the selected item, e.g. "Within 25
     * miles" gives " 25", trimmed to 25. The number must be the only word between those spaces,
     * otherwise parseInt throws NumberFormatException.
     */
    private int getSearchRadius() {
        String selectedItem = (String) spinnerMiles.getSelectedItem();
        String results = selectedItem.substring(selectedItem.indexOf(" "), selectedItem.lastIndexOf(" ")).trim();
        return Integer.parseInt( results );
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    private boolean onToolbarMenuItem(MenuItem item) {
        dismiss();
        return true;
    }

    /**
     * Both OK handlers only close the alert; this dialog stays open.
     */
    private void onNoResultOkClicked(View view) {
        AlertDialogBuilder.dismissExisting((BaseActivity) getActivity());
    }

    private void onErrorOkClicked(View view) {
        AlertDialogBuilder.dismissExisting((BaseActivity) getActivity());
    }

    /**
     * Clears all markers before new ones are added, zooms to level 11 over 2000 ms and reapplies
     * the UI settings. It needs googleMap, which is set by onMapReady.
     */
    private void resetMap() {
        googleMap.clear();
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(11), 2000, null);
        configureMapUi();
    }

    private void configureMapUi() {
        // Enable the map's UI controls and gestures
        googleMap.getUiSettings().setCompassEnabled(true);

        googleMap.getUiSettings().setZoomControlsEnabled(true);

        googleMap.getUiSettings().setZoomGesturesEnabled(true);

        googleMap.setBuildingsEnabled(true);
        // The my-location layer needs either location permission. A SecurityException from
        // setMyLocationEnabled is logged and otherwise ignored.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                FepLog.logDebug("--> setMapUiSettings(): " + e);
            }
        }

        googleMap.getUiSettings().setScrollGesturesEnabled(true);

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        googleMap.getUiSettings().setRotateGesturesEnabled(true);

        googleMap.getUiSettings().setMapToolbarEnabled(true);

    }

    private void showNoResults() {
        AlertDialogBuilder.of((AppCompatActivity) getActivity())
                .setMessage(getString(R.string.rxdrug_search_medicine_no_result_msg))
                .setPositiveButton("OK", this::onNoResultOkClicked)
                .setCancelable(false)
                .show();
    }

    private void showServiceError() {
        AlertDialogBuilder.of((AppCompatActivity) getActivity())
                .setMessage(getString(R.string.rxdrug_search_medicine_svc_error_msg))
                .setPositiveButton("OK", this::onErrorOkClicked)
                .setCancelable(false)
                .show();
    }

    private void zoomToZipCode(String zipCode) {
        // Takes at most one geocoder match for the zip text. The lookup can block, so it runs off
        // the main thread, and the camera moves back on it. With no match, or on IOException, the
        // camera is left where it was.
        final Geocoder geocoder = new Geocoder(getContext());
        new Thread(() -> {
            List<Address> addressList = null;

            try {
                addressList = geocoder.getFromLocationName(zipCode, 1);

                if (addressList != null && !addressList.isEmpty()) {
                    Address location = addressList.get(0);

                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                    new Handler(Looper.getMainLooper()).post(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11)));
                }
            }
            catch (IOException ioe) {
                FepLog.logDebug("--> zoomMapToZipCode(): " + ioe);
            }
        }).start();
    }

    @Override
    public void onDataLoaded(ApiResponse apiResponse) {
        RxPharmacySearchResponse response = (RxPharmacySearchResponse) apiResponse;
        // Same null checks as in SearchPharmacyDialog.onDataLoaded, but a missing level here opens
        // the no-results alert rather than a no-match view.
        if(response != null && response.getData() != null
                && response.getData().getPharmacyResult() != null
                && !response.getData().getPharmacyResult().isEmpty()
                && response.getData().getPharmacyResult().get(0).getPharmacyList() != null){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("search_pharmacy_result_dialog");
            List<RxPharmacySearchList> pharmacies = response.getData().getPharmacyResult().get(0).getPharmacyList();
            // The key uses the radius of the latest request, e.g. "12345-10". This cache is
            // separate from SearchPharmacyDialog's.
            pharmacyCache.put(zipCode +"-"+ requestedRadius, pharmacies);
            if(prev != null){
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            // An empty list has already been cached by the time it reaches showPharmacies, which
            // opens the no-results alert. Later choices of that radius hit the empty entry and
            // alert without a request.
            showPharmacies(this.zipCode, pharmacies);
        } else {
            showNoResults();
        }
    }

    /**
     * Adds one marker per pharmacy, titled with its name, and centers the camera on the zip code
     * through the geocoder. It also fills the list and sets the header. A null or empty list only
     * opens the no-results alert. It requires googleMap, since resetMap and addMarker use it.
     */
    public void showPharmacies(String zipCode, List<RxPharmacySearchList> pharmacies) {
        if(pharmacies != null && !pharmacies.isEmpty()){
            resetMap();

            LatLng latLng;
            MarkerOptions markerOptions;

            for (RxPharmacySearchList pharmacy : pharmacies) {
                latLng = new LatLng(pharmacy.getLatitude(), pharmacy.getLongitude());
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(pharmacy.getPharmacyName())
                ;
                googleMap.addMarker(markerOptions);
            }
            zoomToZipCode(zipCode);
            this.rvPharmacy.setVisibility(View.VISIBLE);
            pharmacyAdapter.setPharmacies(pharmacies);
            zipCodeHeader.setText("PHARMACIES");
            // The session zip code, which the nearby search uses, is shown as "Nearby pharmacies"
            // instead of its digits; zipCode must not be null here.
            if (zipCode.equals(AppSession.getZipCode())){
                tvZipCode.setText("Nearby pharmacies");
            }else {
                tvZipCode.setText(zipCode);
            }
            // The zip code field becomes display-only once results are shown.
            this.tvZipCode.setEnabled(false);
        } else {
            showNoResults();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // requireArguments throws IllegalStateException for a dialog created without arguments, so
        // instances must come from newInstance.
        zipCode = requireArguments().getString("zipCode");

        // Registers for the map only if the parent manager already holds a fragment with the map's
        // id; onViewCreated registers with the one in the child manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.mapPharmacy);
        if(mapFragment != null){
            mapFragment.getMapAsync(this);
        }
    }

    @OnClick(R.id.pharmacyClearSearch)
    public void clearPharmacySearchField() {
        // Empties the region code and group id before closing; SearchPharmacyDialog.onResume then
        // clears its input because the region code is empty.
        SessionState.setRegionCode("");
        SessionState.setGroupId("");
        dismiss();
    }

    @OnTextChanged(R.id.tvZipCode)
    public void searchPharmacies(CharSequence s) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Check if the view is already created & inflater
        // to avoid Inflate Exception :: Map is already there:
        if(cachedView != null) {
            // A view can have only one parent, so a view still attached from an earlier dialog is
            // removed from that parent first.
            ViewGroup parent = (ViewGroup) cachedView.getParent();
            if(parent != null) {
                parent.removeView(cachedView);
            }
        }
        try {
            // If inflation throws InflateException, the log entry is written and the previous
            // cachedView is bound and returned instead.
            cachedView = inflater.inflate(getLayoutId(), container, false);
        } catch(InflateException e) {
            FepLog.logDebug("--> Google Map: Map is already there!");
        }
        toolbar = cachedView.findViewById(R.id.toolbar);
        // Binding to cachedView points this instance's fields at whichever view is returned.
        ButterKnife.bind(this, cachedView);// bind field with views
        return cachedView;
    }

    /**
     * Keeps the map once it is ready and shows the pharmacies already loaded.
     * @param googleMap the ready map
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // An empty list here, as on an instance made without newInstance, opens the no-results
        // alert through showPharmacies.
        if(zipCode != null && pharmacies != null){
            showPharmacies(zipCode, pharmacies);
        }
        // Applies the UI settings even when no pharmacies were drawn.
        configureMapUi();
    }

    @Override
    public void onDataRefreshed(ApiResponse apiResponse) {
        showServiceError();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // Make dialog full screen
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (dialog != null && getAnimationStyle() != -3) {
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

        this.toolbar.setNavigationOnClickListener(this::onBackClicked);
        String titleText = getTitleText();

        this.toolbar.setTitle(titleText);

        int menuResId = getMenuResId();

        if (menuResId != -3) {
            this.toolbar.inflateMenu(menuResId);
        }

        this.toolbar.setOnMenuItemClickListener(this::onToolbarMenuItem);

        // The map lives in the child manager under the tag "mapFragment", so a view recreated in
        // the same dialog reuses that fragment instead of adding a second one.
        FragmentManager fm = getChildFragmentManager();
        SupportMapFragment frag = (SupportMapFragment)fm.findFragmentByTag("mapFragment");

        if(frag == null){
            frag = new SupportMapFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.mapPharmacy, frag, "mapFragment");
            transaction.commit();
            fm.executePendingTransactions(); //execute pending transaction immediately for getMapAsync()
        }
        // Until onMapReady runs, googleMap is null and loadPharmacies only stores its list.
        frag.getMapAsync(this);

        // Shows the raw zip code until showPharmacies possibly replaces it with "Nearby
        // pharmacies".
        tvZipCode.setText(zipCode);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvPharmacy.setLayoutManager(linearLayoutManager);
        rvPharmacy.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given this dialog and receives its rows only when showPharmacies calls
        // setPharmacies.
        this.pharmacyAdapter = new PharmacyAdapter(this);
        this.rvPharmacy.setAdapter(pharmacyAdapter);

        this.spinnerMiles.setOnItemSelectedListener(new MilesItemSelectedListener(this));
    }

}
