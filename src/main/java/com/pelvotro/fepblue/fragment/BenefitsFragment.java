/*
 * Shows the financial dashboard as a tabbed pager when the session holds a successful benefits
 * response, and otherwise a failure panel with a retry button. onViewCreated, and any later
 * onTitleSet call once the view exists, run bindViews. bindViews first picks a target tab from the
 * fragment arguments and the member's plan code, then looks up the views and fills them in
 * setupContent. The chosen tab is found by matching its title against the pager adapter's titles.
 * A retry starts an authentication task bound to this fragment.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.stepup.BaseFragment;
import app.profile.model.MemberProfileResponse;
import app.response.ApiResponse;
import app.member.state.AppSession;
import app.member.state.PlanCode;
import app.logging.FepLog;
import app.login.sync.AuthenticationTask;
import app.ui.RateAppUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.google.android.material.tabs.TabLayout;

/**
 * Benefits Dashboard Fragment
 */
public class BenefitsFragment extends BaseFragment {

    /**
     * Rebuilt on each successful setupContent call; selectTab reads its titles, so it must be set
     * before a tab is chosen.
     */
    private BenefitsPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View failedServiceView;

    /**
     * Tab key, "deductible" or "oop" once resolved. It is never cleared and is only overwritten by
     * non-empty arguments, so on a rebuild the previous value is treated as an argument value.
     */
    private String selectedTab;
    private View rootView;

    public static BenefitsFragment create() {
        return new BenefitsFragment();
    }

    public static BenefitsFragment createWithArgs(Bundle args) {
        BenefitsFragment fragment = new BenefitsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds a display title from the cached member profile. Option "Focus" gives "FEP Blue
     * Focus", option "Standard" gives "Standard Option", and a missing or unsuccessful profile
     * gives an empty string.
     */
    public static String getPlanTitle() {
        MemberProfileResponse profileResponse = AppSession.getProfileResponse();
        String planTitle = "";

        if (profileResponse != null && profileResponse.isSuccessful()) {
            String planOption = profileResponse.getData().getMemberProfile().getOption();
            if ("Focus".equals(planOption)) {
                planTitle = "FEP Blue Focus";
            } else {
                planTitle = planOption + " Option";
            }
        }
        return planTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefits_new;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.financial_dashboard_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        bindViews(view);
    }

    /**
     * rootView is only set in onViewCreated, so a title callback before the view exists is
     * ignored. Later calls rebuild the screen from the current session data, for example after a
     * retry.
     */
    @Override
    public void onTitleSet(String title) {
        super.onTitleSet(title);
        if (rootView != null) {
            FepLog.logDebug("### Benefits: Inside reload after retry");
            bindViews(rootView);
        }
    }

    private void bindViews(View view) {
        resolveSelectedTab();
        viewPager = view.findViewById(R.id.vpBenefits);
        tabLayout = view.findViewById(R.id.tlBenefits);
        failedServiceView = view.findViewById(R.id.llBenefitsFailedService);
        setupContent();
    }

    private void resolveSelectedTab() {
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty())
            selectedTab = getArguments().getString("MemberBenefitsActivity.selectTab");

        // A basic plan always forces the out-of-pocket tab, even over an argument value. Other
        // plans keep an argument value, and with no value they default to the deductible tab.
        PlanCode planCode = AppSession.getCoreGroup();
        if (selectedTab != null) {
            if (planCode.isBasic()) {
                selectedTab = "oop";
            } else if (planCode.isStandard()) {
                FepLog.logDebug("FIXME: Use the existing selectTab value from arguments.");
            } else if (planCode.isFocus()) {
                FepLog.logDebug("--> Financial Dashboard: selectTab is not null; Blue Focus");
            } else {
                FepLog.logDebug("--> Financial Dashboard: selectTab is not null; Unknown Plan");
            }
        } else {
            if (planCode.isBasic()) {
                selectedTab = "oop";
            } else if (planCode.isStandard()) {
                selectedTab = "deductible";
            } else if (planCode.isFocus()) {
                FepLog.logDebug("--> Financial Dashboard: selectTab is null; Blue Focus");
                selectedTab = "deductible";
            } else {
                FepLog.logDebug("--> Financial Dashboard: selectTab is null; Unknown Plan");
                selectedTab = "deductible";
            }
        }
    }

    private void setupAdapter() {
        pagerAdapter = new BenefitsPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupContent() {
        ApiResponse benefitsResponse = AppSession.getBenefits();

        if (benefitsResponse != null && benefitsResponse.isSuccessful()) {
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            failedServiceView.setVisibility(View.GONE);

            // The adapter is attached before setupWithViewPager so the tab layout can build its
            // tabs from the adapter's page titles.
            setupAdapter();
            tabLayout.setupWithViewPager(viewPager);

            // Only the two known keys select a tab; any other argument value leaves the new pager
            // on its first page.
            if (selectedTab.equals("deductible"))
                selectTab("Deductible");
            else if (selectedTab.equals("oop"))
                selectTab("Out-Of-Pocket");
        } else {
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            failedServiceView.setVisibility(View.VISIBLE);

            // Each failed rebuild sets the listener again, replacing the earlier one, so one tap
            // starts one retry.
            View tryAgainButton = failedServiceView.findViewById(R.id.btnTryAgain);
            tryAgainButton.setOnClickListener(v -> onTryAgainClicked(v));
        }
    }

    /**
     * Records a tap event tagged with the benefits source, then starts a new authentication task
     * with this fragment; a fresh task object is made for each tap.
     */
    private void onTryAgainClicked(View view) {
        // Send analytics event
        Bundle params = new Bundle();
        params.putString("source", "benefits");
        AnalyticsTracker.logEventWithParams("tryAgainTapped", params);

        new AuthenticationTask(this).execute();
    }

    private void selectTab(String tabToFind) {
        // indexOf yields -1 if the adapter lists no such title, and that position is passed on
        // unchanged.
        int position = pagerAdapter.getTitles().indexOf(tabToFind);
        tabLayout.setScrollPosition(position, 0f, true);
        viewPager.setCurrentItem(position);

        // Any tab selection here marks the financial dashboard as viewed in RateAppUtils.
        RateAppUtils.setFinDashViewed(true);
    }
}
