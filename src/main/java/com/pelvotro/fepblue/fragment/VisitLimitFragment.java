/*
 * Shows the member's yearly visit limits, for services such as nurse, acupuncture, manipulative,
 * therapy and maternity visits, from the benefits response cached in AppSession. onCreateView
 * inflates the layout into rootView, which every bind helper reads. It then fills the header and
 * disclaimer and walks the visit records, sending each one by its service name to a helper that
 * writes the limit, completed and remaining counts and a progress bar. Focus plans then have some
 * rows hidden. Becoming the visible page reports an analytics screen name.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.stepup.BaseActivity;
import app.contentsync.RemoteConfigUpdater;
import app.member.state.AppSession;
import app.member.state.PlanCode;
import app.benefits.MemberBenefitsRecord;
import app.benefits.BenefitsRecordGroup;
import app.benefits.MemberBenefitsResponse;
import app.benefits.VisitDetails;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.util.List;
import java.util.Locale;

public class VisitLimitFragment extends Fragment {
    private View rootView;

    /**
     * Read once from AppSession when the fragment object is built, including when the framework
     * recreates it, so the session must be populated by then.
     */
    private final PlanCode planCode = AppSession.getCoreGroup();

    /**
     * Retitles the acupuncture row as the combined acupuncture entry and then fills the same
     * acupuncture widgets.
     */
    private void bindCombinedAcupunctureVisits(int max, int usedAllowed, int remaining, int percent) {
        ((TextView) rootView.findViewById(R.id.tv_visits_acupuncture))
                .setText(R.string.benefit_combined_acupuncture);
        bindAcupunctureVisits(max, usedAllowed, remaining, percent);
    }

    /**
     * Retitles the combined row for the physical/occupational/speech wording and then reuses the
     * combined therapy widgets.
     */
    private void bindCombinedPhysicalVisits(int max, int usedAllowed, int remaining, int percent) {
        ((TextView) rootView.findViewById(R.id.tv_visits_combined))
                .setText(R.string.benefit_combined_physical);
        bindCombinedTherapyVisits(max, usedAllowed, remaining, percent);
    }

    /**
     * Each helper writes plain counts. For example, max 20 and used 5 give "20 limit", "5
     * completed" and "15 remaining", with the progress bar set to the precomputed percent.
     */
    private void bindMaternityVisits(int max, int usedAllowed, int remaining, int percent) {
        ((TextView) rootView.findViewById(R.id.tv_visits_maternity_limit))
                .setText(String.format(Locale.US, "%d limit", max));
        ((TextView) rootView.findViewById(R.id.tv_visits_maternity_completed))
                .setText(String.format(Locale.US, "%d completed", usedAllowed));
        ((TextView) rootView.findViewById(R.id.tv_visits_maternity_remain))
                .setText(String.format(Locale.US, "%d remaining", remaining));
        ((ProgressBar) rootView.findViewById(R.id.sb_visits_maternity))
                .setProgress(percent);
    }

    private void bindManipulativeVisits(int max, int usedAllowed, int remaining, int percent) {
        ((TextView) rootView.findViewById(R.id.tv_visits_manipulative_limit))
                .setText(String.format(Locale.US, "%d limit", max));
        ((TextView) rootView.findViewById(R.id.tv_visits_manipulative_completed))
                .setText(String.format(Locale.US, "%d completed", usedAllowed));
        ((TextView) rootView.findViewById(R.id.tv_visits_manipulative_remain))
                .setText(String.format(Locale.US, "%d remaining", remaining));
        ((ProgressBar) rootView.findViewById(R.id.sb_visits_manipulative))
                .setProgress(percent);
    }

    private void bindNurseVisits(int max, int usedAllowed, int remaining, int percent) {
        ((TextView) rootView.findViewById(R.id.tv_visits_nurse_limit))
                .setText(String.format(Locale.US, "%d limit", max));
        ((TextView) rootView.findViewById(R.id.tv_visits_nurse_completed))
                .setText(String.format(Locale.US, "%d completed", usedAllowed));
        ((TextView) rootView.findViewById(R.id.tv_visits_nurse_remain))
                .setText(String.format(Locale.US, "%d remaining", remaining));
        ((ProgressBar) rootView.findViewById(R.id.sb_visits_nurse))
                .setProgress(percent);
    }

    private void bindCombinedTherapyVisits(int max, int usedAllowed, int remaining, int percent) {
        ((TextView) rootView.findViewById(R.id.tv_visits_combined_limit))
                .setText(String.format(Locale.US, "%d limit", max));
        ((TextView) rootView.findViewById(R.id.tv_visits_combined_completed))
                .setText(String.format(Locale.US, "%d completed", usedAllowed));
        ((TextView) rootView.findViewById(R.id.tv_visits_combined_remain))
                .setText(String.format(Locale.US, "%d remaining", remaining));
        ((ProgressBar) rootView.findViewById(R.id.sb_visits_combined))
                .setProgress(percent);
    }


    /**
     * The caller's bundle becomes the fragment arguments, so the framework keeps it across
     * recreation.
     */
    public static VisitLimitFragment newInstance(Bundle args) {
        VisitLimitFragment fragment = new VisitLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs only for Focus plans, after binding. It hides the manipulative rows and bar, the MHSA
     * rows and the maternity bar, even if records filled them.
     */
    private void hideUnusedVisitViews() {
        rootView.findViewById(R.id.ll_visits_manipulative1).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_visits_manipulative2).setVisibility(View.GONE);
        rootView.findViewById(R.id.sb_visits_manipulative).setVisibility(View.GONE);

        rootView.findViewById(R.id.ll_visits_mhsa1).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_visits_mhsa2).setVisibility(View.GONE);
        rootView.findViewById(R.id.sb_visits_maternity).setVisibility(View.GONE);
    }

    /**
     * Fills the plan title and the last-updated line. The disclaimer comes from remote config; a
     * null or empty value hides its whole container instead of showing a blank box.
     */
    private void bindVisitLimitHeader() {
        ((TextView) rootView.findViewById(R.id.tvPlanTypeVisitLimit)).setText(BenefitsFragment.getPlanTitle());
        ((TextView) rootView.findViewById(R.id.tvLastUpdatedVisitLimit)).setText(String.format(Locale.ENGLISH,
                "Updated %s", AppSession.getLastUpdateText(getContext())));

        String visitLimitsDisclaimer = RemoteConfigUpdater.getVisitLimitsDisclaimerText();

        if (TextUtils.isEmpty(visitLimitsDisclaimer)) {
            rootView.findViewById(R.id.llVisitLimitDisclaimer).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.llVisitLimitDisclaimer).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.tvVisitLimitDisclaimer)).setText(visitLimitsDisclaimer);
        }
    }

    private void bindVisitLimits() {
        final MemberBenefitsResponse apiResponse = AppSession.getBenefits();

        // Anything other than response code 200 with status "success" leaves every row as the
        // layout inflated it.
        if (apiResponse == null || apiResponse.getResponseCode() != 200 || !"success".equals(apiResponse.getStatus())) {
            return;
        }

        // Only the first record group is used. Index 2 of its records must hold the visit details,
        // so a list shorter than three throws IndexOutOfBoundsException.
        final BenefitsRecordGroup records =
                apiResponse.getData().getMemberBenefits().getMemberBenefitsRecords().get(0);
        final List<MemberBenefitsRecord> memberBenefitsRecord = records.getMemberBenefitsRecord();

        final MemberBenefitsRecord visits = memberBenefitsRecord.get(2);
        final List<VisitDetails> visitDetailsRecords = visits.getVisitDetailsResponse().getVisitDetailsRecords();

        if (visitDetailsRecords == null) {
            return;
        }

        for (VisitDetails visit : visitDetailsRecords) {
            int max = visit.getMaxAllowedVisits();
            int usedAllowed = visit.getNumberOfVisitsUsed();
            // Remaining is derived here rather than read from the record. Percent converts to
            // double before dividing: 3 of 12 gives 25, and 0 of 0 gives NaN, which Math.round
            // turns into 0.
            int remaining = max - usedAllowed;
            int percent = (int) Math.round((double) usedAllowed / max * 100);

            // A switch on a null service name throws NullPointerException. Names not listed here
            // match no case and are skipped.
            switch (visit.getServiceName()) {
                case "Nurse Visits":
                    bindNurseVisits(max, usedAllowed, remaining, percent);
                    break;
                case "Acupuncture Visits":
                    bindAcupunctureVisits(max, usedAllowed, remaining, percent);
                    break;
                case "Manipulative Visits":
                    bindManipulativeVisits(max, usedAllowed, remaining, percent);
                    break;
                // Both spellings of the therapy service share one case. The first spelling also
                // retitles the row; the second keeps the layout's title and fills the same
                // combined widgets.
                case "Combined Physical/Occupational/Speech Therapy Visits":
                case "Physical / Occupational / Speech Therapy Combined Visits":
                    if ("Combined Physical/Occupational/Speech Therapy Visits".equals(visit.getServiceName())) {
                        bindCombinedPhysicalVisits(max, usedAllowed, remaining, percent);
                    } else {
                        bindCombinedTherapyVisits(max, usedAllowed, remaining, percent);
                    }
                    break;
                case "MHSA Maternity Visits":
                    bindMaternityVisits(max, usedAllowed, remaining, percent);
                    break;
                // The combined acupuncture-and-manipulative entry is shown in the acupuncture row
                // under a changed title.
                case "Combined Acupuncture and Manipulative Visits":
                    bindCombinedAcupunctureVisits(max, usedAllowed, remaining, percent);
                    break;
            }
        }
    }

    private void bindAcupunctureVisits(int max, int usedAllowed, int remaining, int percent) {
        ((TextView) rootView.findViewById(R.id.tv_visits_acupuncture_limit))
                .setText(String.format(Locale.US, "%d limit", max));
        ((TextView) rootView.findViewById(R.id.tv_visits_acupuncture_completed))
                .setText(String.format(Locale.US, "%d completed", usedAllowed));
        ((TextView) rootView.findViewById(R.id.tv_visits_acupuncture_remain))
                .setText(String.format(Locale.US, "%d remaining", remaining));
        ((ProgressBar) rootView.findViewById(R.id.sb_visits_acupuncture))
                .setProgress(percent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in a field because every bind helper looks up its views through rootView, so it
        // must be set before any of them run.
        rootView = inflater.inflate(R.layout.fragment_benefits_visit_limit, container, false);

        // Header and limits are bound first and the Focus hiding comes last, so hidden rows stay
        // hidden even after data was written into them.
        bindVisitLimitHeader();
        bindVisitLimits();
        if (this.planCode.isFocus()) {
            hideUnusedVisitViews();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Reports the screen name only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "Benefit Visit Limit Screen");

        }
    }
}
