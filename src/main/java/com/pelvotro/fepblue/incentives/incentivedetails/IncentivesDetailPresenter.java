/*
 * Presenter for the incentive detail screen; its one action sends an analytics event when a detail
 * CTA is pressed.
 */
package com.pelvotro.fepblue.incentives.incentivedetails;

import android.os.Bundle;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import rewards.incentives.model.UniversalMessageCta;

import com.pelvotro.fepblue.application.AnalyticsTracker;

public class IncentivesDetailPresenter  extends BaseLifecycleHandler<IncentivesDetailView> implements LifecycleHandler {
    /**
     * Package-private, so code outside this package builds it through the factory.
     */
    IncentivesDetailPresenter(IncentivesDetailView view) {
        super(view);
    }

    /**
     * Logs event "incentives" with param1 as origin plus "detail", so "abc" becomes "abcdetail",
     * and param2 from the CTA.
     */
    public void trackAnalytics(UniversalMessageCta selectedCta, String origin) {
        Bundle bundle = new Bundle();
        bundle.putString("param1", origin + "detail");
        bundle.putString("param2", selectedCta.getAnalyticParam());
        AnalyticsTracker.logEventWithParams("incentives", bundle);
    }
}
