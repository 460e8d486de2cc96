/*
 * Shows a member's out-of-pocket limits in four sections: individual in-network, individual total,
 * family in-network and family total. Each section has a limit, an amount met, an amount remaining
 * and a percent-used bar. onCreateView inflates the layout into rootView, then runs bindHeaderText
 * and then bindOopAmounts, and both look up views through rootView. Amounts come from the benefits
 * response cached in AppSession. bindOopAmounts then calls updateOopVisibility, which hides or
 * relabels sections according to the plan flags captured in oopStatus when the fragment was
 * constructed.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.benefits.BenefitsRecordGroup;
import app.benefits.CatastrophicDetails;
import app.benefits.MemberBenefitsRecord;
import app.benefits.MemberBenefitsResponse;
import app.member.state.AppSession;
import app.member.state.PlanCode;
import app.stepup.BaseActivity;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class BenefitsOutOfPocketFragment extends Fragment {

    /**
     * Groups thousands and shows no fraction, so an amount of 6000.4 is rounded to 6000 and shown
     * as 6,000, using the default locale's grouping separator.
     */
    private final DecimalFormat wholeDollarFormat = new DecimalFormat("#,###");
    /**
     * Read once when the fragment object is created, not each time the view is created, so a
     * recreated view keeps the plan flags from construction time.
     */
    private final PlanCode oopStatus = AppSession.getCoreGroup();

    /**
     * Set in onCreateView and read by both bind methods and by updateOopVisibility, so those must
     * only run after inflation.
     */
    private View rootView;

    /**
     * Attaches the caller's bundle as the fragment arguments, which this class never reads.
     */
    public static BenefitsOutOfPocketFragment newInstance(Bundle args) {
        BenefitsOutOfPocketFragment fragment = new BenefitsOutOfPocketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_benefits_out_of_pocket, container, false);

        bindHeaderText();
        bindOopAmounts();

        return rootView;
    }

    private void bindHeaderText() {
        TextView tvLastUpdatedOop = rootView.findViewById(R.id.tvLastUpdatedOop);
        tvLastUpdatedOop.setText(String.format(Locale.ENGLISH, "Updated %s", AppSession.getLastUpdateText(getContext())));

        TextView tvPlanTypeOop = rootView.findViewById(R.id.tvPlanTypeOop);
        // The plan title comes from a static accessor on BenefitsFragment, so it shows whatever
        // that class holds at bind time.
        tvPlanTypeOop.setText(BenefitsFragment.getPlanTitle());
    }

    private void bindOopAmounts() {

        // Null when the session holds no benefits; then no amounts are bound, but the visibility
        // rules at the end still run.
        MemberBenefitsResponse response = AppSession.getBenefits();

        if (response != null) {

            // A response code of 200 and the status "success" are both required; any other
            // response leaves every amount view as inflated.
            if (response.getResponseCode() == 200 && "success".equals(response.getStatus())) {

                // get(0) on the group list and on its record list needs both to be non-empty; an
                // empty list throws IndexOutOfBoundsException and aborts view creation.
                List<BenefitsRecordGroup> memberBenefitsRecords = response.getData().getMemberBenefits().getMemberBenefitsRecords();


                // Only the first record of the first group is shown
                MemberBenefitsRecord memberBenefitsRecord = memberBenefitsRecords.get(0).getMemberBenefitsRecord().get(0);

                // Family figures come from the plan-level details and individual figures from a
                // separate individual object; both are dereferenced below without null checks.
                CatastrophicDetails planMax = memberBenefitsRecord.getCatastrophicDetails();
                CatastrophicDetails indMax = memberBenefitsRecord.getIndividualCatastrophicDetails();


                //
                // INDIVIDUAL IN NETWORK
                //
                double individualMax = indMax.getIndividualCatastrophicMaxPreferred();
                // Preferred values fill the individual in-network row; the same three locals are
                // reused below for the combined values.
                double individualUsed = indMax.getIndividualCatastrophicUsedPreferred();
                double individualRemaining = indMax.getIndividualCatastrophicRemainingPreferred();

                TextView tvInLimit = rootView.findViewById(R.id.tv_individual_in_oop_limit);
                tvInLimit.setText(String.format("$%s limit", wholeDollarFormat.format(Math.round(individualMax))));

                ProgressBar sbInLimit = rootView.findViewById(R.id.sb_individual_in_oop);
                // Progress is the used share of the limit in whole percent: 1500 used of a 6000
                // limit gives 0.25 * 100 = 25. setMax is never called, so this relies on the bar's
                // max staying at the ProgressBar default of 100.
                sbInLimit.setProgress((int) Math.round((individualUsed / individualMax) * 100));

                TextView tvInMet = rootView.findViewById(R.id.tv_individual_in_oop_met);
                tvInMet.setText(String.format("$%s met", wholeDollarFormat.format(Math.round(individualUsed))));

                TextView tvInRem = rootView.findViewById(R.id.tv_individual_in_oop_remain);
                // Remaining is shown as the response reports it and is not computed as limit minus
                // met.
                tvInRem.setText(String.format("$%s remaining", wholeDollarFormat.format(Math.round(individualRemaining))));


                //
                // INDIVIDUAL TOTAL
                //
                individualMax = indMax.getIndividualCatastrophicMaxCombined();
                // Combined values overwrite the preferred ones and fill the individual total row
                // with the same formatting and percent rule.
                individualUsed = indMax.getIndividualCatastrophicUsedCombined();
                individualRemaining = indMax.getIndividualCatastrophicRemainingCombined();

                TextView tvTotalIndLimit = rootView.findViewById(R.id.tv_individual_total_oop_limit);
                tvTotalIndLimit.setText(String.format("$%s limit", wholeDollarFormat.format(Math.round(individualMax))));

                ProgressBar sbTotalIndLimit = rootView.findViewById(R.id.sb_individual_total_oop);
                sbTotalIndLimit.setProgress((int) Math.round((individualUsed / individualMax) * 100));

                TextView tvTotalIndMet = rootView.findViewById(R.id.tv_individual_total_oop_met);
                tvTotalIndMet.setText(String.format("$%s met", wholeDollarFormat.format(Math.round(individualUsed))));

                TextView tvTotalIndRem = rootView.findViewById(R.id.tv_individual_total_oop_remain);
                tvTotalIndRem.setText(String.format("$%s remaining", wholeDollarFormat.format(Math.round(individualRemaining))));


                //
                // FAMILY IN NETWORK
                //
                double planMaxLimit = planMax.getCatastrophicMaxPreferred();
                // Family rows use the plan-level details, whose getters lack the Individual
                // prefix, with the same limit, met, remaining and percent steps.
                double planMaxUsed = planMax.getCatastrophicUsedPreferred();
                double planMaxRemaining = planMax.getCatastrophicRemainingPreferred();

                TextView tvFamInLimit = rootView.findViewById(R.id.tv_family_in_oop_limit);
                tvFamInLimit.setText(String.format("$%s limit", wholeDollarFormat.format(Math.round(planMaxLimit))));

                ProgressBar sbFamInLimit = rootView.findViewById(R.id.sb_family_in_oop);
                sbFamInLimit.setProgress((int) Math.round((planMaxUsed / planMaxLimit) * 100));

                TextView tvFamInMet = rootView.findViewById(R.id.tv_family_in_oop_met);
                tvFamInMet.setText(String.format("$%s met", wholeDollarFormat.format(Math.round(planMaxUsed))));

                TextView tvFamInRem = rootView.findViewById(R.id.tv_family_in_oop_remain);
                tvFamInRem.setText(String.format("$%s remaining", wholeDollarFormat.format(Math.round(planMaxRemaining))));


                //
                // FAMILY TOTAL
                //

                planMaxLimit = planMax.getCatastrophicMaxCombined();
                // Combined plan-level values fill the family total row.
                planMaxUsed = planMax.getCatastrophicUsedCombined();
                planMaxRemaining = planMax.getCatastrophicRemainingCombined();

                TextView tvFamTotLimit = rootView.findViewById(R.id.tv_family_total_oop_limit);
                tvFamTotLimit.setText(String.format("$%s limit", wholeDollarFormat.format(Math.round(planMaxLimit))));

                ProgressBar sbFamTotLimit = rootView.findViewById(R.id.sb_family_total_oop);
                sbFamTotLimit.setProgress((int) Math.round((planMaxUsed / planMaxLimit) * 100));

                TextView tvFamTotMet = rootView.findViewById(R.id.tv_family_total_oop_met);
                tvFamTotMet.setText(String.format("$%s met", wholeDollarFormat.format(Math.round(planMaxUsed))));

                TextView tvFamTotRem = rootView.findViewById(R.id.tv_family_total_oop_remain);
                tvFamTotRem.setText(String.format("$%s remaining", wholeDollarFormat.format(Math.round(planMaxRemaining))));


            }
        }

        // Runs whether or not amounts were bound; plans with none of these three flags keep every
        // section visible.
        if (oopStatus.isBasic() || oopStatus.isStandard() || oopStatus.isFocus()) {
            updateOopVisibility();
        }
    }

    /**
     * Hides sections by setting GONE on each row's container, its progress bar and its met
     * container, and never sets anything back to VISIBLE, so these rules only remove views. Focus
     * is tested first and takes precedence over Basic or Standard.
     */
    private void updateOopVisibility() {

        if (oopStatus.isFocus()) {
            // Under Focus the in-network rows are renamed as overall individual and family OOP;
            // for any enrollment other than self only or self plus one, only these header changes
            // apply.
            rootView.findViewById(R.id.tvOopIndividualLabel).setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_family_in_oop_header).setVisibility(View.GONE);

            // Relabel the in-network headers as overall OOP
            TextView inNetHeader = rootView.findViewById(R.id.tv_individual_in_oop);
            inNetHeader.setText(getString(R.string.benefits_summary_individual_oop));

            TextView inNetHeaderF = rootView.findViewById(R.id.tv_family_in_oop);
            inNetHeaderF.setText(getString(R.string.benefits_summary_family_oop));

            // Focus self only keeps just the individual in-network row.
            if (oopStatus.isSelfOnly()) {
                rootView.findViewById(R.id.ll_individual_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.sb_individual_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_individual_total_oop_met).setVisibility(View.GONE);

                rootView.findViewById(R.id.ll_family_in_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.sb_family_in_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_family_in_oop_met).setVisibility(View.GONE);

                rootView.findViewById(R.id.ll_family_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.sb_family_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_family_total_oop_met).setVisibility(View.GONE);

            } else if (oopStatus.isSelfPlusOne()) {
                // Focus self plus one keeps both in-network rows, shown as individual and family
                // OOP.
                rootView.findViewById(R.id.ll_individual_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.sb_individual_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_individual_total_oop_met).setVisibility(View.GONE);

                rootView.findViewById(R.id.ll_family_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.sb_family_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_family_total_oop_met).setVisibility(View.GONE);

            }


        } else if (oopStatus.isSelfOnly()) {

            // For a non-Focus self only plan, Basic also drops the individual total while Standard
            // keeps both individual rows; all family rows are hidden in either case.
            if (oopStatus.isBasic()) {
                rootView.findViewById(R.id.ll_individual_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.sb_individual_total_oop).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_individual_total_oop_met).setVisibility(View.GONE);
            }

            rootView.findViewById(R.id.tv_family_in_oop_header).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_family_in_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.sb_family_in_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_family_in_oop_met).setVisibility(View.GONE);

            rootView.findViewById(R.id.ll_family_total_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.sb_family_total_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_family_total_oop_met).setVisibility(View.GONE);

        } else if (oopStatus.isBasic()) {
            // Basic with any other enrollment keeps both in-network rows and drops both totals;
            // Standard with any other enrollment matches no branch and hides nothing.
            rootView.findViewById(R.id.ll_individual_total_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.sb_individual_total_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_individual_total_oop_met).setVisibility(View.GONE);

            rootView.findViewById(R.id.ll_family_total_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.sb_family_total_oop).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_family_total_oop_met).setVisibility(View.GONE);
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The screen is reported to analytics only when it becomes visible; the cast requires the
        // host activity to be a BaseActivity.
        if (isVisibleToUser) {
            AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Benefit Out of Pocket Screen");
        }
    }
}
