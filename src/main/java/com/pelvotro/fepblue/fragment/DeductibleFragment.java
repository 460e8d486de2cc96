/*
 * Benefits pager page that shows individual and family deductible limits, amounts met and amounts
 * remaining from AppSession, each with a progress bar. The view is inflated and filled once in
 * onCreateView, so the values are read when it is created and not refreshed afterwards. The family
 * section is hidden when the member's group has no family deductible.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.member.state.AppSession;
import app.stepup.BaseActivity;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

import java.text.DecimalFormat;
import java.util.Locale;

public class DeductibleFragment extends Fragment {


    /**
     * The bundle may be null; BenefitsPagerAdapter passes null.
     */
    public static DeductibleFragment newInstance(Bundle bundle) {
        DeductibleFragment fragment = new DeductibleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Groups thousands and shows no decimals, using the default locale's separator; for example,
     * 12345 becomes 12,345.
     */
    private final DecimalFormat formatter = new DecimalFormat("#,###");
    /**
     * Set in onCreateView and read by the populate methods, so those must run after inflation.
     */
    private View rootView;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_benefits_deductible, container, false);

        populateHeader();
        populateDeductibleAmounts();
        return rootView;
    }

    /**
     * Called when the pager shows or hides this page, so the analytics screen is set only when the
     * page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            AnalyticsTracker.setCurrentScreen((BaseActivity)getActivity(), "Benefit Deductible Screen");
        }
    }

    /**
     * Fills in the last-updated line and the plan title, which comes from BenefitsFragment.
     */
    private void populateHeader() {
        ((TextView)rootView.findViewById(R.id.tvLastUpdatedDeductible)).
                setText(String.format(Locale.ENGLISH, "Updated %s",
                        AppSession.getLastUpdateText(getContext())));

        ((TextView)rootView.findViewById(R.id.tvPlanTypeDeductible)).
                setText(BenefitsFragment.getPlanTitle());

    }

    /**
     * Each amount goes through formatter and gets a dollar sign, so 12345 met becomes $12,345 met.
     */
    private void populateDeductibleAmounts() {
            ((TextView) rootView.findViewById(R.id.tv_individual_total_deductible)).
                    setText(String.format("$%s limit",
                            formatter.format(AppSession.getIndividualTotalDeductible2())));

            ((TextView) rootView.findViewById(R.id.tv_individual_used_deductible)).
                    setText(String.format("$%s met",
                            formatter.format(AppSession.getIndividualUsedDeductible2())));

            ((TextView) rootView.findViewById(R.id.tv_individual_remaining_deductible)).
                    setText(String.format("$%s remaining",
                            formatter.format(AppSession.getIndividualRemainingDeductible2())));

        // Share of the limit already met, scaled by 100 for the bar. A quotient of 0.256 gives
        // 25.6, Math.round makes that 26, and the long result is cast to int.
        double individualDeductiblePercentage = ((
                AppSession.getIndividualUsedDeductible2() /
                AppSession.getIndividualTotalDeductible2()) * 100.00);

            ((ProgressBar) rootView.findViewById(R.id.sb_individual_deductible)).
                    setProgress((int) Math.round(individualDeductiblePercentage));


            ((TextView) rootView.findViewById(R.id.tv_family_total_deductible)).
                    setText(String.format("$%s limit",
                            formatter.format(AppSession.getFamilyTotalDeductible2())));

            ((TextView) rootView.findViewById(R.id.tv_family_used_deductible)).
                    setText(String.format("$%s met",
                            formatter.format(AppSession.getFamilyUsedDeductible2())));

            ((TextView) rootView.findViewById(R.id.tv_family_remaining_deductible)).
                    setText(String.format("$%s remaining",
                            formatter.format(AppSession.getFamilyRemainingDeductible2())));

            // The family bar uses the same scaling and rounding as the individual bar.
            double familyDeductiblePercentage = (
                    (AppSession.getFamilyUsedDeductible2() / AppSession.getFamilyTotalDeductible2()) * 100.00);

            ((ProgressBar) rootView.findViewById(R.id.sb_family_deductible)).
                    setProgress((int) Math.round(familyDeductiblePercentage));

            // The family values and bar are already set before this check, so hiding changes only
            // visibility.
            if (AppSession.getCoreGroup().hasNoFamilyDeductible()) {
                hideFamilyDeductible();
            }
    }


    /**
     * Hides the family header row, its bar and its used-amount row by id.
     */
    private void hideFamilyDeductible() {
        rootView.findViewById(R.id.ll_family_deductible).setVisibility(View.GONE);
        rootView.findViewById(R.id.sb_family_deductible).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_family_used_deductible).setVisibility(View.GONE);
    }
}
