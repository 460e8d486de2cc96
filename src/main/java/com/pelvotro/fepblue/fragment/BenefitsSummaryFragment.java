/*
 * Builds the home-screen summary of deductible and out-of-pocket progress from the benefits
 * response and plan code held in AppSession, then routes taps to the benefits tab. onCreateView
 * reads the first record group: record 0 supplies the catastrophic (out-of-pocket) limits and
 * record 1 supplies the deductible figures. It fills all four sections, then shows only the ones
 * that match the plan type and coverage tier. Each click handler logs the same analytics event. It
 * then selects the benefits item on MainScreenActivity's static bottom navigation view and swaps a
 * BenefitsFragment into the shared container, with arguments naming the tab to open.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.member.state.AppSession;
import app.member.state.PlanCode;
import app.benefits.CatastrophicDetails;
import app.benefits.DeductibleDetails;
import app.benefits.MemberBenefitsRecord;
import app.benefits.BenefitsRecordGroup;
import app.benefits.MemberBenefitsResponse;
import app.ui.UiUtils;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class BenefitsSummaryFragment extends Fragment implements View.OnClickListener {

    /**
     * Logs "finDashView" with source "home". Every navigation path below calls this first, so each
     * tap that leaves the summary is counted once.
     */
    private void trackFinDashView() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "home");
        AnalyticsTracker.logEvent("finDashView", bundle);
    }

    /**
     * Opens the benefits screen on its deductible tab. "from_home" tells the BenefitsFragment that
     * it was reached from this summary. The fragment is placed in R.id.fragmentContainer under the
     * tag "member_benefits" through UiUtils.replaceFragmentIfAbsent.
     */
    private void openDeductibleBenefits() {
        trackFinDashView();

        Bundle bundle = new Bundle();
        bundle.putString("MemberBenefitsActivity.selectTab", "deductible");
        bundle.putBoolean("from_home", true);
        // Reaches the navigation view through a static field on MainScreenActivity, so that
        // activity must have set it before any tap arrives here.
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), BenefitsFragment.createWithArgs(bundle), R.id.fragmentContainer, "member_benefits");
    }

    /**
     * Same steps as openDeductibleBenefits, except that the selected tab is "oop".
     */
    private void openOopBenefits() {
        trackFinDashView();

        Bundle bundle = new Bundle();
        bundle.putString("MemberBenefitsActivity.selectTab", "oop");
        bundle.putBoolean("from_home", true);
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), BenefitsFragment.createWithArgs(bundle), R.id.fragmentContainer, "member_benefits");
    }

    /**
     * Same arguments, navigation and fragment tag as openDeductibleBenefits; onClick reaches it
     * for the individual deductible section and for any other view id.
     */
    private void openDeductibleBenefitsFromClick() {
        trackFinDashView();

        Bundle bundle = new Bundle();
        bundle.putString("MemberBenefitsActivity.selectTab", "deductible");
        bundle.putBoolean("from_home", true);
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), BenefitsFragment.createWithArgs(bundle), R.id.fragmentContainer, "member_benefits");
    }

    /**
     * Same steps as openOopBenefits; onClick uses it for the individual out-of-pocket section.
     */
    private void openOopBenefitsFromClick() {
        trackFinDashView();

        Bundle bundle = new Bundle();
        bundle.putString("MemberBenefitsActivity.selectTab", "oop");
        bundle.putBoolean("from_home", true);
        MainScreenActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_benefits);
        UiUtils.replaceFragmentIfAbsent(requireActivity().getSupportFragmentManager(), BenefitsFragment.createWithArgs(bundle), R.id.fragmentContainer, "member_benefits");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_benefits_summary, container, false);

        // Only the record list is null-checked, so the session must already hold a response whose
        // data and member-benefits objects are present.
        MemberBenefitsResponse myPlanBenefits = AppSession.getBenefits();
        List<BenefitsRecordGroup> memberBenefitsRecords = myPlanBenefits.getData().getMemberBenefits().getMemberBenefitsRecords();
        // When there are no record groups, the bare layout is returned with its default texts and
        // visibilities and with no click listeners attached.
        if (memberBenefitsRecords == null || memberBenefitsRecords.isEmpty()) {
            FepLog.error("--> memberBenefitsRecords is null !");
            return view;
        }
        // Only the first group is read, and it needs at least two records. Index 0 carries both
        // the family and the individual catastrophic details, and index 1 carries the deductible
        // details. A shorter list throws IndexOutOfBoundsException.
        List<MemberBenefitsRecord> memberBenefitsRecord = memberBenefitsRecords.get(0).getMemberBenefitsRecord();

        MemberBenefitsRecord individualFamilyMaxPreferred = memberBenefitsRecord.get(0);
        CatastrophicDetails individualFamilyMaxPreferredLimits = individualFamilyMaxPreferred.getCatastrophicDetails();
        CatastrophicDetails individualMaxPreferredLimits = individualFamilyMaxPreferred.getIndividualCatastrophicDetails();
        DeductibleDetails deductibleDetails = memberBenefitsRecord.get(1).getDeductibleDetails();

        PlanCode core = AppSession.getCoreGroup();

        FepLog.debug("Users EnrollmentOption: " + core);

        // Each flag pairs a plan type with a coverage tier. focusFamily matches only
        // SELF_PLUS_ONE, not SELF_AND_FAMILY. A combination that sets no flag leaves every section
        // with the visibility the layout gives it.
        boolean standardIndividual = Objects.equals(core.planType, "STANDARD") && Objects.equals(core.coverageTier, "SELF_ONLY");
        boolean standardFamily = Objects.equals(core.planType, "STANDARD") && (Objects.equals(core.coverageTier, "SELF_AND_FAMILY") || Objects.equals(core.coverageTier, "SELF_PLUS_ONE"));
        boolean basicIndividual = Objects.equals(core.planType, "BASIC") && Objects.equals(core.coverageTier, "SELF_ONLY");
        boolean basicFamily = Objects.equals(core.planType, "BASIC") && (Objects.equals(core.coverageTier, "SELF_AND_FAMILY") || Objects.equals(core.coverageTier, "SELF_PLUS_ONE"));
        boolean focusIndividual = Objects.equals(core.planType, "FOCUS") && Objects.equals(core.coverageTier, "SELF_ONLY");
        boolean focusFamily = Objects.equals(core.planType, "FOCUS") && Objects.equals(core.coverageTier, "SELF_PLUS_ONE");

        // The pattern groups thousands and shows no decimals. Each amount is passed through
        // Math.round first, so 1234.6 becomes 1235 and is shown as "1,235".
        DecimalFormat decimalFormat = new DecimalFormat("#,###");

        //Individual Deductible Details
        double individualTotalDeductible = deductibleDetails.getIndividualTotalDeductible();
        // The progress value is used over total as a rounded percentage: 350 of 700 gives 50. A
        // total of 0 with 0 used divides to NaN, which Math.round turns into 0.
        double individualUsedDeductible = deductibleDetails.getIndividualUsedDeductible();
        double individualRemainingDeductible = deductibleDetails.getIndividualRemainingDeductible();

        ((TextView) view.findViewById(R.id.tv_individual_deductible_limit))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_limit_format), decimalFormat.format(Math.round(individualTotalDeductible))));
        ((ProgressBar) view.findViewById(R.id.sb_individual_deductible))
                .setProgress((int) Math.round(individualUsedDeductible / individualTotalDeductible * 100));
        ((TextView) view.findViewById(R.id.tv_individual_deductible_met))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_met_format), decimalFormat.format(Math.round(individualUsedDeductible))));
        ((TextView) view.findViewById(R.id.tv_individual_deductible_remain))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_remaining_format), decimalFormat.format(Math.round(individualRemainingDeductible))));

        //Individual PREFERRED Out of Pocket Details
        double iInMaxPrefMax = individualMaxPreferredLimits.getIndividualCatastrophicMaxPreferred();
        // The individual preferred-network out-of-pocket figures come from the individual
        // catastrophic details of record 0.
        double iInMaxPrefUsed = individualMaxPreferredLimits.getIndividualCatastrophicUsedPreferred();
        double iInMaxPrefRemaining = individualMaxPreferredLimits.getIndividualCatastrophicRemainingPreferred();

        ((TextView) view.findViewById(R.id.tv_individual_in_oop_limit))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_limit_format), decimalFormat.format(Math.round(iInMaxPrefMax))));
        ((ProgressBar) view.findViewById(R.id.sb_individual_in_oop))
                .setProgress((int) Math.round(iInMaxPrefUsed / iInMaxPrefMax * 100));
        ((TextView) view.findViewById(R.id.tv_individual_in_oop_met))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_met_format), decimalFormat.format(Math.round(iInMaxPrefUsed))));
        ((TextView) view.findViewById(R.id.tv_individual_in_oop_remain))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_remaining_format), decimalFormat.format(Math.round(iInMaxPrefRemaining))));

        //Family Deductible Details
        double familyTotalDeductible = deductibleDetails.getFamilyTotalDeductible();
        // The family deductible is read from the same DeductibleDetails object as the individual
        // one.
        double familyUsedDeductible = deductibleDetails.getFamilyUsedDeductible();
        double familyRemainingDeductible = deductibleDetails.getFamilyRemainingDeductible();

        ((TextView) view.findViewById(R.id.tv_family_deductible_limit))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_limit_format), decimalFormat.format(Math.round(familyTotalDeductible))));
        ((ProgressBar) view.findViewById(R.id.sb_family_deductible))
                .setProgress((int) Math.round(familyUsedDeductible / familyTotalDeductible * 100));
        ((TextView) view.findViewById(R.id.tv_family_deductible_met))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_met_format), decimalFormat.format(Math.round(familyUsedDeductible))));
        ((TextView) view.findViewById(R.id.tv_family_deductible_remain))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_remaining_format), decimalFormat.format(Math.round(familyRemainingDeductible))));


        //Family PREFERRED Out of Pocket Details
        double inNetMaxPrefMax = individualFamilyMaxPreferredLimits.getCatastrophicMaxPreferred();
        // The family out-of-pocket figures use the record-level catastrophic details, not the
        // individual ones read above.
        double inNetMaxPrefUsed = individualFamilyMaxPreferredLimits.getCatastrophicUsedPreferred();
        double inNetMaxPrefRemaining = individualFamilyMaxPreferredLimits.getCatastrophicRemainingPreferred();

        ((TextView) view.findViewById(R.id.tv_family_in_oop_limit))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_limit_format), decimalFormat.format(Math.round(inNetMaxPrefMax))));
        ((ProgressBar) view.findViewById(R.id.sb_family_in_oop))
                .setProgress((int) Math.round(inNetMaxPrefUsed / inNetMaxPrefMax * 100));
        ((TextView) view.findViewById(R.id.tv_family_in_oop_met))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_met_format), decimalFormat.format(Math.round(inNetMaxPrefUsed))));
        ((TextView) view.findViewById(R.id.tv_family_in_oop_remain))
                .setText(String.format(Locale.US, getString(R.string.benefits_summary_remaining_format), decimalFormat.format(Math.round(inNetMaxPrefRemaining))));

        // All four sections were filled before this point, so a section made visible later already
        // shows its values.
        LinearLayout llIndividualDeductible = view.findViewById(R.id.ll_individual_deductible);
        LinearLayout llIndividualOOP = view.findViewById(R.id.ll_individual_oop);
        LinearLayout llFamilyDeductible = view.findViewById(R.id.ll_family_deductible);
        LinearLayout llFamilyOOP = view.findViewById(R.id.ll_family_oop);

        // Standard and Focus self-only plans show the individual deductible and out-of-pocket
        // sections and hide both family sections.
        if ((standardIndividual) || (focusIndividual) ) {
            llIndividualDeductible.setVisibility(View.VISIBLE);
            llIndividualOOP.setVisibility(View.VISIBLE);
            llFamilyDeductible.setVisibility(View.GONE);
            llFamilyOOP.setVisibility(View.GONE);
            // Focus self-only replaces the out-of-pocket heading with the
            // benefits_summary_individual_oop text.
            if (focusIndividual ) {
                ((TextView) view.findViewById(R.id.tv_individual_in_oop)).setText(getString(R.string.benefits_summary_individual_oop));
            }
        } else if ((standardFamily) || (focusFamily)) {
            // Standard family tiers and Focus self-plus-one show only the family sections.
            llIndividualDeductible.setVisibility(View.GONE);
            llIndividualOOP.setVisibility(View.GONE);
            llFamilyDeductible.setVisibility(View.VISIBLE);
            llFamilyOOP.setVisibility(View.VISIBLE);
        } else if (basicIndividual) {
            // Basic self-only shows no deductible section, only the individual out-of-pocket one.
            llIndividualDeductible.setVisibility(View.GONE);
            llIndividualOOP.setVisibility(View.VISIBLE);
            llFamilyDeductible.setVisibility(View.GONE);
            llFamilyOOP.setVisibility(View.GONE);
        } else if (basicFamily) {
            // Basic family tiers show both out-of-pocket sections and neither deductible section.
            llIndividualDeductible.setVisibility(View.GONE);
            llIndividualOOP.setVisibility(View.VISIBLE);
            llFamilyDeductible.setVisibility(View.GONE);
            llFamilyOOP.setVisibility(View.VISIBLE);
        }

        // Listeners go on all four sections whatever their visibility, because views set to GONE
        // receive no taps.
        llIndividualDeductible.setOnClickListener(this);
        llIndividualOOP.setOnClickListener(this);
        llFamilyDeductible.setOnClickListener(this);
        llFamilyOOP.setOnClickListener(this);

        return view;

    }

    /**
     * Routes by view id. Family deductible and any unmatched id, including the individual
     * deductible section, open the deductible tab. Both out-of-pocket sections open the oop tab.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ll_family_deductible) {
            openDeductibleBenefits();
        } else if (id == R.id.ll_family_oop) {
            openOopBenefits();
        } else if (id == R.id.ll_individual_oop) {
            openOopBenefitsFromClick();
        } else {
            openDeductibleBenefitsFromClick();
        }

    }


}
