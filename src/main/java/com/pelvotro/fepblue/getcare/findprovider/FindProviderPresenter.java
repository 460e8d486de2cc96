/*
 * Sends analytics for the two find-provider buttons. Each method logs one "findProviderView" event
 * whose "source" value names the button.
 */
package com.pelvotro.fepblue.getcare.findprovider;

import android.os.Bundle;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.member.state.AppSession;

import com.pelvotro.fepblue.application.AnalyticsTracker;

public class FindProviderPresenter extends BaseLifecycleHandler<FindProviderView> implements LifecycleHandler {

    FindProviderPresenter(FindProviderView view) {
        super(view);
    }

    public void trackCostCalculatorClick() {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("source", "findCostsForProcedures");
        // The "loggedIn" key is added only for signed-out users, so events from signed-in users
        // carry no such key.
        if (!AppSession.isLoggedIn()) {
            analyticsBundle.putString("loggedIn", "notLoggedIn");
        }
        AnalyticsTracker.logEventWithParams("findProviderView", analyticsBundle);
    }

    /**
     * Same shape as trackCostCalculatorClick, but with source "findADoctor".
     */
    public void trackFindDoctorClick() {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("source", "findADoctor");
        if (!AppSession.isLoggedIn()) {
            analyticsBundle.putString("loggedIn", "notLoggedIn");
        }
        AnalyticsTracker.logEventWithParams("findProviderView", analyticsBundle);
    }
}
