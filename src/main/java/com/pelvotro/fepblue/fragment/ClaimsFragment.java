/*
 * Hosts the claims screen, which is either a tab bar over a pager with Medical and Pharmacy pages,
 * or a failure panel with a retry button. The session parameter "claimsRoster" decides which one
 * appears. The choice is made when the views are bound and again each time onTitleSet is called.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.stepup.BaseFragment;
import app.member.state.AppSession;
import app.login.sync.AuthenticationTask;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class ClaimsFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager pager;
    private View failedServiceView;
    private Button tryAgainButton;
    private ClaimsTabListener tabListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_claims;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.claims_title);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }


    /**
     * Both factories return a new fragment; this one also attaches the given bundle as its
     * arguments.
     */
    public static ClaimsFragment newInstance (Bundle b) {
        ClaimsFragment claimFragment = new ClaimsFragment();
        claimFragment.setArguments (b);
        return claimFragment;
    }

    public static ClaimsFragment newInstance () {
        ClaimsFragment claimFragment = new ClaimsFragment();
        return claimFragment;
    }

    private void setupPager(ViewPager viewPager) {
        ClaimsPagerAdapter adapter = new ClaimsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * All four fields must be bound before updateContent runs, because it touches each of these
     * views.
     */
    private void bindViews(View view) {
        pager = view.findViewById(R.id.vpClaims);
        tabLayout = view.findViewById(R.id.tlClaims);
        failedServiceView = view.findViewById(R.id.llClaimsFailedService);
        tryAgainButton = view.findViewById(R.id.btnTryAgain);
        updateContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onTitleSet(String title) {
        super.onTitleSet(title);
        updateContent();
    }

    /**
     * The failure panel is chosen only when "claimsRoster" equals the string "fail"; any other
     * value, or no value, shows the tabs.
     */
    private void updateContent() {
        if (AppSession.getParameters().get("claimsRoster") != null && Objects.equals(AppSession.getParameters().get("claimsRoster"), "fail")) {
            pager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            failedServiceView.setVisibility(View.VISIBLE);
            tryAgainButton.setVisibility(View.GONE);
            tryAgainButton.setVisibility(View.VISIBLE);
            ClaimsFragment fragment = this;
            // A retry logs a tryAgainTapped event with source "claims", then runs an
            // AuthenticationTask on this fragment with an empty argument array.
            tryAgainButton.findViewById(R.id.btnTryAgain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("source", "claims");
                    AnalyticsTracker.logEventWithParams("tryAgainTapped", b);
                    AuthenticationTask task  = new AuthenticationTask(fragment);
                    task.execute(new String[0]);
                }

            });
        } else {
            pager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            failedServiceView.setVisibility(View.GONE);
            // Each call installs a new adapter and relinks the tabs, so repeated calls rebuild
            // both pages.
            setupPager(pager);
            tabLayout.setupWithViewPager(pager);
            // The previous listener is removed first, so repeated calls never leave two listeners
            // logging the same tab change.
            if (tabListener != null) {
                tabLayout.removeOnTabSelectedListener(tabListener);
            }
            tabListener = new ClaimsTabListener(this);
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }
}
