/*
 * Records analytics for the virtual-doctor screen and decides which of its two detail sections to
 * show. Every track method builds a Bundle with a "source" value and sends it through
 * sendAnalyticsEvent under one shared event name. updateContentVisibility reads both content sets
 * from AppSession and passes one flag per set to the view.
 */
package com.pelvotro.fepblue.getcare.virtualdoctor;

import android.content.Context;
import android.os.Bundle;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.member.state.AppSession;

import com.pelvotro.fepblue.application.AnalyticsTracker;

public class VirtualDoctorPresenter extends BaseLifecycleHandler<VirtualDoctorView> implements LifecycleHandler {

    /**
     * Assigned from outside through VirtualDoctorPresenterInjector.setContext.
     */
    protected Context context;

    VirtualDoctorPresenter(VirtualDoctorView view) {
        super(view);
    }

    /**
     * The one place the event name is set, shared by every track method.
     */
    private void sendAnalyticsEvent(Bundle analyticsBundle) {
        AnalyticsTracker.logEventWithParams("teladoc", analyticsBundle);
    }

    public void trackCallClick() {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("source", "call");
        sendAnalyticsEvent(analyticsBundle);
    }

    public void trackCareForConditionsClick() {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("source", "viewCareForConditionsDetails");
        sendAnalyticsEvent(analyticsBundle);
    }

    public void trackSecurityDetailsClick() {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("source", "viewSecAndConfDetails");
        sendAnalyticsEvent(analyticsBundle);
    }

    /**
     * Besides the fixed source, stores the caller's outcome tag under "target", e.g.
     * "launchedApp".
     */
    public void trackAppUsed(String responseValue) {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("source", "useApp");
        analyticsBundle.putString("target", responseValue);
        sendAnalyticsEvent(analyticsBundle);
    }

    public void trackWebsiteVisit() {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("source", "useTeladocWebsite");
        // The "param" key appears only for offline sign-ins; other states send the source alone.
        if (AppSession.isLoggedInOffline()) {
            analyticsBundle.putString("param", "offline");
        }
        sendAnalyticsEvent(analyticsBundle);
    }

    public void updateContentVisibility() {
        // A section counts as present only when its AppSession object and its data are non-null
        // and getEntries() is non-empty. For example, data with zero entries gives false, which
        // hides that section.
        boolean hasCareConditions = AppSession.getVirtualDoctorCareConditions() != null &&
                AppSession.getVirtualDoctorCareConditions().getData() != null &&
                !AppSession.getVirtualDoctorCareConditions().getData().getEntries().isEmpty();

        boolean hasSecurityDetails = AppSession.getVirtualDoctorSecurity() != null &&
                AppSession.getVirtualDoctorSecurity().getData() != null &&
                !AppSession.getVirtualDoctorSecurity().getData().getEntries().isEmpty();

        // The view takes the care-conditions flag first and the security flag second.
        view.setContentVisibility(hasCareConditions, hasSecurityDetails);
    }

}
