/*
 * Shows the home dashboard's service-failure panel and retries loading when its button is tapped.
 * newInstance stores an error code in the arguments, and onCreateView reads it back into
 * errorCode. onRetryClicked uses that code to choose the analytics source and the argument it
 * passes to an AuthenticationTask run on the parent HomeFragment.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.login.sync.AuthenticationTask;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

public class FailedServiceFragment extends Fragment {
    /**
     * Holds the code stored by newInstance; it is read back in onCreateView and defaults to empty
     * when there are no arguments.
     */
    private String errorCode = "";

    /**
     * Example: "benefits_summary" logs source homeBenefits and runs the task with
     * "dashboard_incentive"; an unrecognised code logs the event with an empty bundle and passes
     * null.
     */
    private void onRetryClicked(View view) {
        Bundle b = new Bundle();
        String fragmentParameter = "dashboard_incentive";
        if (this.errorCode.equalsIgnoreCase("incentive_balance")) {
            b.putString("source", "homeWellnessCard");
        } else if (this.errorCode.equalsIgnoreCase("benefits_summary")) {
            b.putString("source", "homeBenefits");
        } else {
            fragmentParameter = null;
        }

        AnalyticsTracker.logEventWithParams("tryAgainTapped", b);
        // Without a parent fragment the event is still logged but no retry runs; when there is a
        // parent, it is cast to HomeFragment.
        if (getParentFragment() != null) {
            new AuthenticationTask((HomeFragment) getParentFragment()).execute(fragmentParameter);
        }
    }

    public static FailedServiceFragment newInstance (String errors) {
        FailedServiceFragment serviceFragment = new FailedServiceFragment();
        Bundle b = new Bundle();
        b.putString("DASHBOARD_ERROR", errors);
        serviceFragment.setArguments(b);
        return serviceFragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_home_service_failed, container, false);
        LinearLayout llFailedService = v.findViewById(R.id.llDashboardServiceFailed);
        llFailedService.setVisibility(View.VISIBLE);
        Bundle b = getArguments();
        if (b != null) {
            this.errorCode = b.getString ("DASHBOARD_ERROR");
        } else {
            this.errorCode = "";
        }
        v.findViewById(R.id.btn_try_again).setOnClickListener(this::onRetryClicked);
        return v;
    }
}
