/*
 * Decides whether the incentives screen shows its list or an empty state, starts the member
 * profile request that refreshes incentive data, and logs dashboard analytics. Data comes from the
 * static IncentivesManager and AppSession. When the profile request completes,
 * IncentivesLoadCallback calls reloadIncentives on this presenter's view.
 */
package com.pelvotro.fepblue.incentives;

import android.os.Bundle;

import app.api.MemberServiceHelper;
import app.member.state.AppSession;
import app.oauth.OAuthUtils;
import app.incentives.IncentivesManager;
import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;

import com.pelvotro.fepblue.application.AnalyticsTracker;

public class IncentivesPresenter extends BaseLifecycleHandler<IncentivesView> implements LifecycleHandler {

    IncentivesPresenter(IncentivesView view) {
        super(view);
    }

    /**
     * Shows the list only when the session's core group is incentive- or reward-eligible and at
     * least one eligible state exists. Eligibility with zero states, or states without
     * eligibility, both lead to the empty state.
     */
    public void displayIncentives() {
        long allIncentivesEligible = IncentivesManager.getEligibleStates().size();
        if ((AppSession.getCoreGroup().isIncentiveEligible() || AppSession.getCoreGroup().isRewardEligible()) && (allIncentivesEligible > 0L)) {
          view.showEmptyState(false);
          ((IncentivesView) view).showIncentives(IncentivesManager.getEligibleStates(), IncentivesManager.getRewardCtasForPlan());
        } else {
          view.showEmptyState(true);
        }
    }

    /**
     * Completion reaches the view through IncentivesLoadCallback as reloadIncentives.
     */
    public void requestIncentives() {
        MemberServiceHelper.getMemberProfile(AppSession.getToken(), new IncentivesLoadCallback(this));
    }

    /**
     * Logged under incentives_dash, which is separate from the incentives event the adapter logs
     * for taps.
     */
    public void logDashboardEvent(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("param1", title);
        AnalyticsTracker.logEvent("incentives_dash", bundle);
    }
}
