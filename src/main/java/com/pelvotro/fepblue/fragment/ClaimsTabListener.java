/*
 * Logs an analytics event each time a claims tab is selected; reselecting a tab or leaving one
 * logs nothing.
 */
package com.pelvotro.fepblue.fragment;

import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.google.android.material.tabs.TabLayout;

class ClaimsTabListener implements TabLayout.OnTabSelectedListener {

    final ClaimsFragment fragment;

    ClaimsTabListener(ClaimsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Position 1 is the pharmacy tab, matching ClaimsPagerAdapter; every other position is
        // logged as medical.
        if (position != 1) {
            AnalyticsTracker.logEvent("claims_medicalTab");
        } else {
            AnalyticsTracker.logEvent("claims_pharmacyTab");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
