/*
 * Shows the My Plan screen: a pre-effective banner and tiles for claims, benefits, financial
 * dashboard and enrollment. When the view is created, each tile is filled from the DashboardEntry
 * that the presenter finds in the session's inquiry data. Each tile is disabled while AppSession
 * reports the plan as pre-effective. Tile clicks are wired by the generated binding class; they
 * log an analytics event with source "myPlan" and then replace the content of
 * R.id.fragmentContainer. The title is set once the activity exists, and each resume hands the
 * activity to RateAppUtils.
 */
package com.pelvotro.fepblue.myplan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.InjectableActivity;
import app.base.PresenterFragment;
import app.member.state.AppSession;
import app.ui.RateAppUtils;
import app.ui.TextSpans;
import app.ui.UiUtils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.AlertDialogBuilder;
import com.pelvotro.fepblue.custom.view.MyPlanItemView;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.fragment.BenefitsFragment;
import com.pelvotro.fepblue.fragment.ClaimsFragment;
import com.pelvotro.fepblue.ibt.BenefitsToolFragment;
import com.pelvotro.fepblue.memberroster.MemberRosterFragment;

public class MyPlanFragment extends PresenterFragment<MyPlanPresenter> implements MyPlanView {

    @BindView(R.id.tvPreEffective)
    TextView tvPreEffectiveInfo;

    @BindView(R.id.myPlanClaims)
    MyPlanItemView claims;

    @BindView(R.id.myPlanBenefits)
    MyPlanItemView benefits;

    @BindView(R.id.myPlanFinancialDashboard)
    MyPlanItemView financialDashboard;

    @BindView(R.id.myPlanEnrollment)
    MyPlanItemView enrollMent;

    public static MyPlanFragment newInstance() {
        return new MyPlanFragment();
    }

    /**
     * Disabled, not hidden, during the pre-effective period; the claims and financial dashboard
     * tiles follow the same rule.
     */
    public void bindBenefits() {
        benefits.bind(presenter.getBenefitsEntry(), R.drawable.ic_benefits);
        benefits.setEnabled(!AppSession.isPreEffective());
    }

    public void bindClaims() {
        claims.bind(presenter.getClaimsEntry(), R.drawable.ic_claims);
        claims.setEnabled(!AppSession.isPreEffective());
    }

    public void bindEnrollment() {
        // Hidden when the entry has no title; otherwise bound and disabled if pre-effective. Each
        // getEnrollmentEntry() call here searches the inquiry entries again.
        if(presenter.getEnrollmentEntry() == null || presenter.getEnrollmentEntry().getTitle() == null || presenter.getEnrollmentEntry().getTitle().isEmpty()) {
            enrollMent.setVisibility(View.GONE);
        } else {
            enrollMent.bind(presenter.getEnrollmentEntry(), R.drawable.ic_enrollment);
            enrollMent.setEnabled(!AppSession.isPreEffective());
        }
    }

    public void bindFinancialDashboard() {
        financialDashboard.bind(presenter.getFinancialDashboardEntry(), R.drawable.ic_udark_financial_dashboard);
        financialDashboard.setEnabled(!AppSession.isPreEffective());
    }

    public void bindPreEffectiveInfo() {
        // The banner follows the same isPreEffective flag that disables the tiles.
        if (AppSession.isPreEffective()) {
            tvPreEffectiveInfo.setVisibility(View.VISIBLE);
            tvPreEffectiveInfo.setText(TextSpans.getPreEffectiveBanner(getContext()));
        } else {
            tvPreEffectiveInfo.setVisibility(View.GONE);
        }
    }

    public void refreshTitle() {
        // Nothing happens when getActivity() is null or gives no action bar. The cast assumes an
        // InjectableActivity.
        if (getActivity() != null) {
            ActionBar actionBar =  ((InjectableActivity)getActivity()).getSupportActionBar();
            if(actionBar != null) {
                actionBar.show();
                ((InjectableActivity)getActivity()).setTitleText(getTitle());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the host activity is created, so its action bar can be shown and titled.
        refreshTitle();
    }

    /**
     * The annotation names no id; MyPlanFragment_ViewBinding wires the benefits tile to this
     * method.
     */
    @OnClick
    public void showBenefits() {
        final Bundle event = new Bundle();
        event.putString("source", "myPlan");
        // The event is logged before the config check, so it is recorded even when the alert
        // appears instead.
        AnalyticsTracker.logEventWithParams("ibt_landing", event);

        boolean bEnabled = false;
        // The benefits tool opens only when the mobile config exists, reports success and carries
        // data; any missing piece leads to the "Data Unavailable" alert.
        if (AppSession.getMobileConfig() != null && AppSession.getMobileConfig().isSuccessful() && AppSession.getMobileConfig().getData() != null) {
            bEnabled = true;
        }

        if (bEnabled) {
            UiUtils.replaceFragmentIfAbsent(getActivity().getSupportFragmentManager(), BenefitsToolFragment.newInstance(), R.id.fragmentContainer, "benefits_guide");
        } else {
            // The cast requires the host to be an InjectableActivity.
            AlertDialogBuilder.of((InjectableActivity)getActivity())
                    .setTitle("Data Unavailable")
                    .setMessage("Please try again later.")
                    .setPositiveButton("OK")
                    .show();
        }
    }

    @OnClick
    public void showClaims() {
        final Bundle event = new Bundle();
        event.putString("source", "myPlan");
        AnalyticsTracker.logEventWithParams("claimsView", event);
        // getActivity() is dereferenced directly, so this needs an attached fragment; the same
        // holds for the other tile handlers.
        UiUtils.replaceFragmentIfAbsent(getActivity().getSupportFragmentManager(), ClaimsFragment.newInstance(), R.id.fragmentContainer, "claims");
    }

    @OnClick
    public void showFinancialDashboard() {
        final Bundle event = new Bundle();
        event.putString("source", "myPlan");
        AnalyticsTracker.logEventWithParams("finDashView", event);
        UiUtils.replaceFragmentIfAbsent(getActivity().getSupportFragmentManager(), BenefitsFragment.create(), R.id.fragmentContainer, "member_benefits");
    }

    /**
     * MyPlanFragment_ViewBinding calls this from the enrollment tile, so that tile opens
     * MemberRosterFragment.
     */
    @OnClick
    public void showMemberRoster() {
        final Bundle event = new Bundle();
        event.putString("source", "myPlan");
        AnalyticsTracker.logEventWithParams("memberInfo", event);
        UiUtils.replaceFragmentIfAbsent(getActivity().getSupportFragmentManager(), MemberRosterFragment.newInstance(), R.id.fragmentContainer, "member_benefits");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; RateAppUtils decides whether a dialog appears.
        RateAppUtils.showRateAppDialog(getActivity());
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Order among these calls is free, since each reads the presenter and AppSession on its
        // own.
        bindPreEffectiveInfo();
        bindClaims();
        bindFinancialDashboard();
        bindBenefits();
        bindEnrollment();
    }

    /**
     * Fixed title that refreshTitle passes to the activity.
     */
    public String getTitle() {return "My Plan"; }

    @Override
    protected int getLayoutResId() {return com.pelvotro.fepblue.R.layout.fragment_my_plan; }
}
