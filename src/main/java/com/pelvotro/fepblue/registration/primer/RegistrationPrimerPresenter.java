/*
 * Presenter for the registration primer. Each tap handler logs an analytics event tagged with
 * source "intro", the same tag the activity's contact link uses. Next then asks the view to open
 * the registration steps, while cancel only logs and leaves navigation to the activity.
 */
package com.pelvotro.fepblue.registration.primer;

import android.os.Bundle;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import com.pelvotro.fepblue.application.AnalyticsTracker;

public class RegistrationPrimerPresenter extends BaseLifecycleHandler<RegistrationPrimerView>
        implements LifecycleHandler {

    RegistrationPrimerPresenter(RegistrationPrimerView view) {
        super(view);
    }

    public void onNextTapped() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "intro");

        AnalyticsTracker.logEventWithParams("registerNextTapped", bundle);
        view.openRegistrationSteps();
    }

    public void onCancelTapped() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "intro");

        AnalyticsTracker.logEventWithParams("registerCancelTapped", bundle);
    }
}
