/*
 * Presenter behind the pre-effective primer screen, holding no state of its own. The activity's
 * continue handler calls its two methods in order: tracking first, then marking the primer seen.
 */
package com.pelvotro.fepblue.preeffective.primer;

import android.os.Bundle;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.member.state.AppSession;

import com.pelvotro.fepblue.application.AnalyticsTracker;

public class PreEffectiveMemberPrimerPresenter extends BaseLifecycleHandler<PreEffectiveMemberPrimerView>
        implements LifecycleHandler {

    PreEffectiveMemberPrimerPresenter(PreEffectiveMemberPrimerView view) {
        super(view);
    }

    /**
     * Logs "continue_from_primer" with a source parameter that names this screen.
     */
    public void trackContinue() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "pre_effective_primer");

        AnalyticsTracker.logEventWithParams("continue_from_primer", bundle);
    }

    /**
     * Stores false on every call, whatever value is passed in, so the primer is not shown again.
     */
    public void markPrimerSeen(boolean shouldShow) {
        AppSession.setPreEffectiveMemberPrimer(false);
    }
}
