/*
 * Builds the Get Care screen of four tiles (nurse line, virtual doctor, find provider, urgent
 * care) plus a pre-effective banner. When the view is created it records the screen, updates the
 * banner and asks the presenter to dispatch the session's cost entries. These come back through
 * the show callbacks, which bind each tile. Tile clicks, wired by the generated binding class, log
 * an analytics event and then open an in-app fragment or a browser URL built from the session zip
 * code. A menu item for disabled location access appears only while the permission is denied or
 * postponed, and it is re-evaluated on every resume; login, pre-effective and permission flags all
 * come from the static AppSession.
 */
package com.pelvotro.fepblue.getcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.OnClick;

import app.stepup.BaseActivity;
import app.contentsync.RemoteConfigUpdater;
import app.location.LocationHelper;
import app.member.state.AppSession;
import app.data.cost.CostEntry;
import app.base.InjectableActivity;
import app.base.PresenterFragment;
import app.ui.RateAppUtils;
import app.ui.TextSpans;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.activity.LocationPromptActivity;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.custom.view.GetCareItemView;
import com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment;
import com.pelvotro.fepblue.getcare.virtualdoctor.VirtualDoctorFragment;

public class GetCareFragment extends PresenterFragment<GetCarePresenter> implements GetCareView {

    /**
     * Filled by GetCareFragment_ViewBinding, which also attaches the tile's click listener.
     */
    @BindView(R.id.gcNurseLine)
    GetCareItemView nurseLine;

    @BindView(R.id.gcVirtualDoctor)
    GetCareItemView virtualDoctor;

    @BindView(R.id.gcFindProvider)
    GetCareItemView findProvider;

    @BindView(R.id.gcUrgentCare)
    GetCareItemView urgentCare;

    @BindView(R.id.tvPreEffective)
    TextView tvPreEffectiveInfo;

    public static GetCareFragment newInstance() {
        return new GetCareFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_get_care;
    }

    /**
     * Creates a copy of the item that shows its not-logged-in title and subtitle.
     */
    private CostEntry copyItemWithoutLogin(CostEntry item) {
        CostEntry newItem = new CostEntry();
        newItem.setTitle(item.getTitleNotLoggedIn());
        newItem.setSubtitle(item.getSubtitleNotLoggedIn());
        // Costs and id are carried over unchanged, so the copy still binds as the same tile.
        newItem.setCosts(item.getCosts());
        newItem.setId(item.getId());

        // preserve the original "notloggedin" title
        newItem.setTitleNotLoggedIn(item.getTitleNotLoggedIn());
        newItem.setSubtitleNotLoggedIn(item.getSubtitleNotLoggedIn());

        return newItem;
    }

    @OnClick
    public void callNurseLine() {
        // Delegates to the one-argument overload, passing "getCare" as the source.
        callNurseLine("getCare");
    }

    /**
     * Runs from the settings dialog's positive button: it opens the app's system settings and then
     * closes the dialog that is still on screen.
     */
    private void openAppSettings(View v) {
        launchAppSettings(getActivity());
        AlertDialogBuilder.dismissExisting((BaseActivity) requireActivity());
    }

    @Override
    public void showUrgentCare(CostEntry item) {
        urgentCare.bind(item, R.drawable.ic_urgent_care);
    }

    @Override
    public void showNurseLine(CostEntry item) {
        nurseLine.bind(item, R.drawable.ic_nurse_line);
        // For logged-out users the tile is bound but hidden.
        if (!AppSession.isLoggedIn()) {
            nurseLine.setVisibility(View.GONE);
        }
        // Pre-effective members see the tile disabled; visibility and enabled state are set
        // independently.
        nurseLine.setEnabled(!AppSession.isPreEffective());
    }

    public void updatePreEffectiveInfo() {
        if (AppSession.isPreEffective()) {
            tvPreEffectiveInfo.setVisibility(View.VISIBLE);
            tvPreEffectiveInfo.setText(TextSpans.getPreEffectiveBanner(getContext()));
        } else {
            tvPreEffectiveInfo.setVisibility(View.GONE);
        }
    }

    public void setupToolbar() {
        if (getActivity() != null) {
            // The action bar is null when the host activity has none, and then the title is left
            // untouched as well.
            ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                ((BaseActivity) getActivity()).setTitleText(getScreenTitle());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();

    }

    @Override
    public void onAttach(Context context) {
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);
        super.onAttach(context);
    }

    @Override
    public void showFindProvider(CostEntry item) {
        // When logged in offline, show the not-logged-in texts.
        if (AppSession.isLoggedInOffline()) {
            item = copyItemWithoutLogin(item);
        }
        findProvider.bind(item, R.drawable.ic_slight_provider_finder);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The location-disabled menu is added only after the user chose "maybe later" or denied
        // location access. onPrepareOptionsMenu removes it again once fine location is granted.
        if (AppSession.isLocPermMaybeLaterSelected() || AppSession.isUserDeniedLocPerm()) {
            inflater.inflate(R.menu.menu_get_care, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showVirtualDoctor(CostEntry item) {
        // Hidden while the remote-config flag is set, but bound either way.
        virtualDoctor.setVisibility(RemoteConfigUpdater.isTeladocDisabled() ? View.GONE : View.VISIBLE);
        virtualDoctor.bind(item, R.drawable.ic_virtual_doctor_32);
        virtualDoctor.setEnabled(!AppSession.isPreEffective());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_location_disabled) {
            // A denial, or no "maybe later" choice, leads to a dialog that points to system
            // settings. Only a "maybe later" choice without a denial opens LocationPromptActivity
            // instead.
            if (AppSession.isUserDeniedLocPerm() || !AppSession.isLocPermMaybeLaterSelected()) {
                AlertDialogBuilder.of((BaseActivity) getActivity())
                        .setTitle("Grant Permission")
                        .setMessage("Location permissions are not enabled. Please enable them in Settings.")
                        .setPositiveButton("Got To Settings", v -> openAppSettings(v))
                        .setNegativeButton("No, Thanks")
                        .show();
            } else {
                Intent intent = new Intent(getActivity(), LocationPromptActivity.class);
                requireActivity().startActivity(intent);
            }
            // Returning true marks the menu click as handled, so it is not passed on.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void openFindProvider() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "getCare");
        // The loggedIn parameter is sent only for logged-out users.
        if (!AppSession.isLoggedIn()) { bundle.putString("loggedIn", "notLoggedIn"); }
        AnalyticsTracker.logEventWithParams("findProviderView", bundle);
        // Online sessions open FindProviderFragment in fragmentContainer under the tag
        // "find_provider" through replaceFragmentIfAbsent. Other sessions open a browser page, and
        // only when requestLocationPermission returns true; otherwise nothing more happens here.
        if (AppSession.isLoggedInOnline()) { // Online
            UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), new FindProviderFragment(), R.id.fragmentContainer, "find_provider");
        } else if (LocationHelper.requestLocationPermission("home_find_provider",((BaseActivity) getActivity()))) {
            // The session zip code is inserted into the url_find_provider format string.
            String locationUrl = String.format(getString(R.string.url_find_provider), AppSession.getZipCode());
            ((BaseActivity) requireActivity()).openUrlInBrowser(locationUrl, "findProvider", (BaseActivity) getActivity());
        }
    }

    @OnClick
    public void openFindUrgentCare() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "getCare");
        AnalyticsTracker.logEventWithParams("urgentCareView", bundle);
        // Unlike provider search, urgent care always goes to the browser, and only when
        // requestLocationPermission returns true.
        if (LocationHelper.requestLocationPermission("find_urgent_care", ((BaseActivity) getActivity()))) {
            String locationUrl = String.format(getString(R.string.url_find_urgent_care), AppSession.getZipCode());
            ((BaseActivity) requireActivity()).openUrlInBrowser(locationUrl, "urgentCare", (BaseActivity) getActivity());
        }
    }

    @OnClick
    public void openVirtualDoctor() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "getCare");
        AnalyticsTracker.logEventWithParams("virtualDoctorView", bundle);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), new VirtualDoctorFragment(), R.id.fragmentContainer, "virtual_doctor");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // 0 is PackageManager.PERMISSION_GRANTED. With fine location granted, the
        // location-disabled item is removed from the menu.
        if (getActivity() != null && androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            menu.clear();
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            // Forces the menu to be rebuilt, so a permission changed in system settings shows up
            // after the user returns.
            getActivity().invalidateOptionsMenu();
        }
        super.onResume();
        RateAppUtils.showRateAppDialog(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.setCurrentScreen((InjectableActivity) getActivity(), getScreenTitle());
        updatePreEffectiveInfo();
        // The presenter calls back into the show methods synchronously, once per recognised entry.
        presenter.dispatchItems();
    }

    public String getScreenTitle() {
        return "Get Care";
    }
}
