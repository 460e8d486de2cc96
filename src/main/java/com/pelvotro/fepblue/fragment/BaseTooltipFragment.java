/*
 * Attaches glossary definitions to tooltip views in a fragment's layout. When the view is created,
 * a fixed table maps glossary term ids such as "PROVIDER" to layout view ids and display titles.
 * The terms the subclass returns from getGlossaryTerms are matched against that table. Each
 * matched view then gets a native tooltip on API 28 and later, or this fragment as its click
 * listener below that, and an underline in both cases. The matched list is shared state that
 * onClickTooltip later searches, and it is filled in onViewCreated.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.stepup.BaseFragment;
import app.data.glossary.GlossaryItem;
import app.data.glossary.GlossaryTerm;
import app.logging.FepLog;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.custom.view.ClaimGlossaryTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTooltipFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Matched items in the order of the subclass's terms; rebuilt on each onViewCreated and read
     * by onClickTooltip when a view is tapped.
     */
    private List<GlossaryItem> glossaryTerms;

    /**
     * Walks the matched items and looks up each view by id; an item whose view is not in this
     * layout is skipped without error.
     */
    private void setupTooltipViews(View rootView) {
        for (GlossaryItem glossaryItem : glossaryTerms) {
            View tooltipView = rootView.findViewById(glossaryItem.getId());
            if (tooltipView != null) {
                // API 28+ shows native tooltips; older versions handle taps in onClickTooltip
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tooltipView.setTooltipText(
                            glossaryItem
                                    .getGlossaryTerm()
                                    .getDefinition()
                    );
                } else {
                    tooltipView.setOnClickListener(this);
                }
                // Runs on both API branches, so every matched view that is found gets the
                // underline whether its tooltip is native or tap-driven.
                applyUnderline(tooltipView);
            }
        }
    }

    /**
     * Supplies the terms this screen shows; returning null leaves the screen with no tooltips.
     */
    public abstract GlossaryTerm[] getGlossaryTerms();

    /**
     * Builds a fresh map on each call, so each view creation gets new GlossaryItem objects whose
     * terms matchGlossaryTerms then sets. Keys must equal GlossaryTerm.getId() exactly, case
     * included; a term with any other id gets no tooltip.
     */
    private Map<String, GlossaryItem> createTooltipMap() {
        Map<String, GlossaryItem> tooltipMap = new HashMap<>();
        tooltipMap.put(
                "PROVIDER",
                new GlossaryItem(R.id.layoutProviderToolTip, getString(R.string.provider))
        );
        tooltipMap.put(
                "DATE_OF_SERVICE",
                new GlossaryItem(R.id.layoutDataServiceTooltip, getString(R.string.date_of_service))
        );
        tooltipMap.put(
                "CLAIM_NUMBER",
                new GlossaryItem(R.id.layoutClaimNumberTooltips, getString(R.string.claim_number))
        );
        tooltipMap.put(
                "TOTAL_PROVIDER_CHARGES",
                new GlossaryItem(
                        R.id.layoutTotalProviderTooltips,
                        getString(R.string.total_provider_charges)
                )
        );
        tooltipMap.put(
                "WHAT_WE_PAID",
                new GlossaryItem(R.id.layoutWhatWePaidTooltips, getString(R.string.what_we_paid))
        );
        tooltipMap.put(
                "YOU_OWE",
                new GlossaryItem(R.id.layoutYouOweTooltips, getString(R.string.you_owe))
        );
        tooltipMap.put(
                "PHARMACY",
                new GlossaryItem(R.id.layoutPharmacyTooltip, getString(R.string.pharmacy))
        );
        tooltipMap.put(
                "FILL_DATE",
                new GlossaryItem(R.id.layoutFillDateTooltip, getString(R.string.fill_date))
        );
        tooltipMap.put(
                "DRUG_NAME",
                new GlossaryItem(R.id.layoutDrugNameTooltip, getString(R.string.drug_name))
        );
        tooltipMap.put(
                "DRUG_STRENGTH",
                new GlossaryItem(
                        R.id.layoutDrugStrengthTooltip,
                        getString(R.string.drug_strength)
                )
        );
        tooltipMap.put(
                "DAYS_SUPPLY",
                new GlossaryItem(R.id.layoutDaysSupplyTooltip, getString(R.string.day_supply))
        );
        tooltipMap.put(
                "QUANTITY_DISPENSED",
                new GlossaryItem(
                        R.id.layoutQuantityDispensedTooltip,
                        getString(R.string.quantity_dispensed)
                )
        );
        tooltipMap.put(
                "BRAND_GENERIC",
                new GlossaryItem(
                        R.id.layoutBrandGenericTooltip,
                        getString(R.string.brand_generic)
                )
        );
        tooltipMap.put(
                "NDC_#",
                new GlossaryItem(R.id.layoutNdcTooltip, getString(R.string.ndc))
        );
        return tooltipMap;
    }

    /**
     * Resets glossaryTerms to an empty list before the null check, so a null array leaves an empty
     * list rather than a stale or null one, and setupTooltipViews and onClickTooltip can iterate
     * it without a null check.
     */
    private void matchGlossaryTerms(Map<String, GlossaryItem> tooltipMap,
                                    GlossaryTerm[] aGlossaryTerms) {
        glossaryTerms = new ArrayList<>();
        if (aGlossaryTerms == null) {
            return;
        }

        // Example: terms with ids "PROVIDER" and "COPAY" yield one item, for
        // R.id.layoutProviderToolTip, and the unknown id is dropped. A repeated id adds the same
        // GlossaryItem twice, holding the later term.
        for (GlossaryTerm glossaryTerm : aGlossaryTerms) {
            if (tooltipMap.containsKey(glossaryTerm.getId())) {
                GlossaryItem glossaryItem = tooltipMap.get(glossaryTerm.getId());
                glossaryItem.setGlossaryTerm(glossaryTerm);
                glossaryTerms.add(glossaryItem);
            }
        }
    }

    /**
     * Finds the ClaimGlossaryTextView to underline: the view itself if it is one, otherwise the
     * first child of the view taken as a ViewGroup. A layout that matches neither shape throws a
     * ClassCastException.
     */
    private void applyUnderline(View tooltipView) {
        ClaimGlossaryTextView tooltipText;
        if (!(tooltipView instanceof ClaimGlossaryTextView)) {
            tooltipText = (ClaimGlossaryTextView)((ViewGroup)tooltipView).getChildAt(0);
        } else {
            tooltipText = (ClaimGlossaryTextView) tooltipView;
        }
        // Converts 2 dp to pixels for this screen's density; for example, a density of 2.0 gives 4
        // px.
        float borderSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                getResources().getDisplayMetrics()
        );
        tooltipText.setUnderlineWidth(borderSize);
    }

    /**
     * On API 28 and later the platform tooltip set in setupTooltipViews handles the tap, so this
     * only logs. Below that, it finds the matched item with the tapped view's id, shows its title
     * and definition at a position computed from rootView and that view, and logs a tipTap event
     * whose source is the term id.
     */
    public void onClickTooltip(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            FepLog.logDebug("--> onClickTooltip(): Not showing custom tooltip because of API "
                    + Build.VERSION.SDK_INT);
        } else {
            for (GlossaryItem glossaryItem : glossaryTerms) {
                if (glossaryItem.getId() == view.getId()) {
                    showTooltip(
                            getContext(),
                            calculateTooltipPosition(rootView, view),
                            view,
                            glossaryItem.getTitle(),
                            glossaryItem.getGlossaryTerm().getDefinition()
                    );
                    Bundle b = new Bundle();
                    b.putString("source", glossaryItem.getGlossaryTerm().getId());
                    AnalyticsTracker.logEventWithParams("tipTap", b);
                }
            }
        }
    }

    /**
     * Order matters here: the map must exist before matching, and matching must fill glossaryTerms
     * before the views are set up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<String, GlossaryItem> tooltipMap = createTooltipMap();
        matchGlossaryTerms(tooltipMap, getGlossaryTerms());
        setupTooltipViews(view);
    }
}
