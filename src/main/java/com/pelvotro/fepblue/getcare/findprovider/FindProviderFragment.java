/*
 * Shows the find-provider screen, where each of two buttons opens an external web page through a
 * single-sign-on URL. A click records analytics through the presenter and URL-encodes a target
 * address from AppSession.getAuthConfig() into a field. It then starts a FragmentServiceTask
 * tagged with an action string. setTokenKeyWithArgs receives a token plus that action, wraps the
 * matching stored address with getBhaUrl and opens the result in the browser. The find-doctor path
 * first requests location permission, and members on an overseas plan pick a domestic or overseas
 * address from a bottom sheet.
 */
package com.pelvotro.fepblue.getcare.findprovider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import butterknife.OnClick;

import app.stepup.BaseActivity;
import app.base.InjectableActivity;
import app.base.PresenterFragment;
import app.login.sync.FragmentServiceTask;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.location.LocationHelper;
import app.ui.recycler.TokenCallback;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class FindProviderFragment extends PresenterFragment<FindProviderPresenter> implements FindProviderView, TokenCallback {

    /**
     * Encoded cost-estimator address. showCostCalculatorInBrowser writes it before its task
     * starts, and the "searchProcedureCosts" branch of setTokenKeyWithArgs reads it.
     */
    private String costEstimatorUrl = "";
    /**
     * Encoded find-a-doctor address, written by launchSsoRequest and read in the "findADoctor"
     * branch. Whichever address, domestic or overseas, was chosen last is the one used.
     */
    private String findDoctorUrl = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_provider;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshToolbarTitle();
    }

    /**
     * Shows the action bar and sets its title to getScreenTitle(). The host must be a BaseActivity
     * or the cast throws. Nothing happens while the fragment is detached or when the activity has
     * no support action bar.
     */
    public void refreshToolbarTitle() {
        if (getActivity() != null) {
            ActionBar actionBar = ((BaseActivity)getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                ((BaseActivity)getActivity()).setTitleText(getScreenTitle());
            }
        }
    }

    /**
     * Callback executed when token is returned
     */
    @Override
    public void setTokenKeyWithArgs(String tokenKey, String... args) {
        // Stays empty when args[0] matches neither action string.
        String url = "";
        // Only the first argument is read, as the action tag. A null array, a zero-length array,
        // or a null or "" first element all reach the final else branch, which only logs.
        if (args != null && args.length > 0 && !TextUtils.isEmpty(args[0])) {
            String action = args[0];
            if ("findADoctor".equals(action)) {
                url = AppSession.getAuthConfig().getBhaUrl(tokenKey, findDoctorUrl);
                FepLog.logDebug("Find a Doctor SSO URL generated");
            } else if ("searchProcedureCosts".equals(action)) {
                url = AppSession.getAuthConfig().getBhaUrl(tokenKey, costEstimatorUrl);
                FepLog.logDebug("Search Procedure Costs SSO URL generated");
            }
            BaseActivity activity = (BaseActivity) getActivity();
            // The browser opens only in the "LOGGED_IN_ONLINE" user state, and any other state
            // just logs. requireNonNull throws a NullPointerException if the fragment is detached
            // when this runs.
            if("LOGGED_IN_ONLINE".equals(AppSession.getUserState())) {
                Objects.requireNonNull(activity);
                activity.openUrlInBrowser(url, "ssoLink", activity);
            }
            else {
                FepLog.logDebug("Find Provider & Costs: Invalid state: Shouldn't be logged out and seeing 'FIND PROVIDER & COSTS' page");
            }
        }
        else {
            FepLog.logDebug("Find Provider & Costs: Can't generate SSO URL!");
        }
    }

    /**
     * Callback executed when token is returned
     */
    @Override
    public void setFepTokenKey(String fepTokenKey) {
        // Passes a one-element array holding null. Because args[0] is empty, setTokenKeyWithArgs
        // takes its final else branch and logs without opening anything.
        setTokenKeyWithArgs(fepTokenKey, new String[]{null});
    }

    @OnClick
    public void showCostCalculatorInBrowser(){
        presenter.trackCostCalculatorClick();
        try {
            costEstimatorUrl = URLEncoder.encode(AppSession.getAuthConfig().getCostEstimatorUrl(), "UTF-8");
            // The field must be assigned before the task starts, because the
            // "searchProcedureCosts" branch of setTokenKeyWithArgs reads it.
            new FragmentServiceTask(this, "searchProcedureCosts").execute();
        } catch (UnsupportedEncodingException e) {
            FepLog.logError("Problem getting find a doctor url:  " + e.getMessage() );
        }
    }

    @OnClick
    public void showFindDoctorInBrowser(){
        presenter.trackFindDoctorClick();
        // The flow continues only when requestLocationPermission returns true and a Context is
        // available. When it returns false, the click does nothing further.
        boolean permissionDenied = LocationHelper.requestLocationPermission("home_find_provider", (BaseActivity) getActivity());
        Context context = getContext();
        if(permissionDenied && context != null) {
            // Members on an overseas plan get a choice sheet, and everyone else goes straight to
            // the domestic address.
            if(AppSession.getProfileResponse().getData().getMemberProfile().getOverseasPlan()) {
                BottomSheetDialog linksBottomSheet = new BottomSheetDialog(context);
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.bottomsheet_find_provider_link_cta, null);
                linksBottomSheet.setContentView(view);
                linksBottomSheet.show();
                // Each choice launches the request for its own address and then dismisses the
                // sheet, while Cancel only dismisses.
                view.findViewById(R.id.tvUS).setOnClickListener(v -> onDomesticDoctorClick(linksBottomSheet, v));
                view.findViewById(R.id.tvOVerseas).setOnClickListener(v -> onOverseasDoctorClick(linksBottomSheet, v));
                view.findViewById(R.id.tvCancel).setOnClickListener(v -> linksBottomSheet.dismiss());
            }
            else {
                launchSsoRequest(AppSession.getAuthConfig().getFindADoctorUrl());
            }
        }
    }

    /**
     * Serves the direct path and both sheet choices. It encodes the chosen address into
     * findDoctorUrl before starting the task tagged "findADoctor", the tag the matching branch of
     * setTokenKeyWithArgs checks.
     */
    private void launchSsoRequest(String findADoctorRawUrl) {
        try {
            findDoctorUrl = URLEncoder.encode(findADoctorRawUrl, "UTF-8");
            new FragmentServiceTask(this, "findADoctor").execute();
        } catch (UnsupportedEncodingException e) {
            FepLog.logError("Problem getting Find a Doctor URL: " + e.getMessage());
        }
    }

    /**
     * Launches the request with the domestic address, logs a domestic analytics event, then closes
     * the sheet.
     */
    private void onDomesticDoctorClick(BottomSheetDialog linksBottomSheet, View v) {
        launchSsoRequest(AppSession.getAuthConfig().getFindADoctorUrl());
        AnalyticsTracker.logEvent("findProviderView_findADoctordomestic");
        linksBottomSheet.dismiss();
    }

    /**
     * Works like the domestic handler, but uses getFindADoctorOverseasUrl() and an overseas event
     * name.
     */
    private void onOverseasDoctorClick(BottomSheetDialog linksBottomSheet, View v) {
        launchSsoRequest(AppSession.getAuthConfig().getFindADoctorOverseasUrl());
        AnalyticsTracker.logEvent("findProviderView_findADoctor_overseas");
        linksBottomSheet.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the screen to analytics under the same string used as the toolbar title. The
        // host must be an InjectableActivity for the cast to succeed.
        AnalyticsTracker.setCurrentScreen((InjectableActivity)getActivity(), getScreenTitle());
    }

    /**
     * One source for the screen name, used both as the toolbar title and as the analytics screen
     * name, so changing it changes both.
     */
    public String getScreenTitle(){
        return "Find Providers & Costs";
    }
}
