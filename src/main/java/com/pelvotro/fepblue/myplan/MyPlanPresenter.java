/*
 * Finds the dashboard entry for each My Plan tile by a fixed id in the session's inquiry data.
 */
package com.pelvotro.fepblue.myplan;

import android.text.TextUtils;

import app.mvp.base.BaseLifecycleHandler;
import app.mvp.base.LifecycleHandler;
import app.myplan.content.DashboardEntry;
import app.member.state.AppSession;

import java.util.List;
import java.util.stream.Collectors;

public class MyPlanPresenter extends BaseLifecycleHandler<MyPlanView> implements LifecycleHandler {

    MyPlanPresenter(MyPlanView view) {
        super(view);
    }

    /**
     * Starts from a blank DashboardEntry and keeps it unless the inquiry state, its data and its
     * entries all exist, id is non-empty, and exactly one entry has that id. Example: zero or two
     * entries with id "CLAIMS" both give the blank entry, so callers never get null.
     */
    private DashboardEntry findEntry(String id) {
        DashboardEntry o = new DashboardEntry();
            if (AppSession.getInquiryState() != null &&
                    AppSession.getInquiryState().getData() != null &&
                    AppSession.getInquiryState().getData().getEntries() != null &&
                    !TextUtils.isEmpty(id)) {
                List<DashboardEntry> items = AppSession.getInquiryState().getData().getEntries().stream()
                        .filter(e -> id.equals(e.getId())).collect(Collectors.toList()
                        );
                if (items.size() == 1) {
                    o = items.get(0);
                }
        }

        return o;
    }

    /**
     * Each getter searches again on every call; nothing is cached.
     */
    public DashboardEntry getBenefitsEntry() {
        return findEntry("BENEFITS");
    }

    public DashboardEntry getClaimsEntry() {
        return findEntry("CLAIMS");
    }

    public DashboardEntry getEnrollmentEntry() {
        return findEntry("ENROLLMENT_MANAGEMENT");
    }

    public DashboardEntry getFinancialDashboardEntry() {
        return findEntry("FINANCIAL_DASHBOARD");
    }
}
