/*
 * Binds a list of incentive states into RecyclerView rows and handles taps on them.
 * onBindViewHolder switches on each state's card id to choose which of three row panels to show,
 * and fills that panel through an IncentiveStyler created for the bind. A row tap logs an
 * analytics event and opens IncentivesDetailFragment. A CTA button tap logs an event and opens the
 * first CTA's link through SsoLinkHandler. setIncentives supplies the list, and both binding and
 * tap handling read it by position.
 */
package com.pelvotro.fepblue.incentives;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import rewards.incentives.model.IncentiveState;
import app.member.state.AppSession;
import app.incentives.IncentivesManager;
import app.stepup.BaseActivity;
import app.ui.UiUtils;
import app.sso.SsoLinkHandler;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;
import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;

import java.util.List;

public class IncentivesAdapter extends RecyclerView.Adapter<IncentiveViewHolder> {

    private FragmentActivity activity;
    /**
     * Null until setIncentives is called; getItemCount reports zero in that state.
     */
    private List<IncentiveState> incentives = null;

    public IncentivesAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns without doing anything for a state with no CTAs. Otherwise only the first CTA is
     * used, both for the analytics parameter and for the link. param1 carries the program id found
     * for the state's id, with the suffix dash appended.
     */
    private void onCtaClicked(IncentiveState incentiveDTO, View view){
        if (incentiveDTO.getCtas().length == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("param1", IncentivesManager.findProgramIdByState(incentiveDTO.getId()) + "dash");
        bundle.putString("param2", incentiveDTO.getCtas()[0].getAnalyticParam());
        AnalyticsTracker.logEvent("incentives", bundle);
        // An SSO link is a path joined to the session's SSO environment URL, so a path of /claims
        // becomes that URL followed by /claims. Any other CTA loads its path as given.
        new SsoLinkHandler(this.activity).loadUrl(incentiveDTO.getCtas()[0].isSsoLink() ?
                AppSession.getAuthConfig().getSsoEnvUrl() + incentiveDTO.getCtas()[0].getPath() : incentiveDTO.getCtas()[0].getPath());
    }

    /**
     * Reads the position from the holder at tap time, not the position captured at bind, so the
     * lookup in incentives gets the entry the row shows now. The cast requires the hosting
     * activity to be a BaseActivity.
     */
    private void onItemClicked(IncentiveViewHolder holder, IncentiveState incentiveDTO, View view){
        int pos = holder.getAdapterPosition();
        if (this.activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("param1", IncentivesManager.findProgramIdByState(this.incentives.get(pos).getId()) + "dash");
            bundle.putString("param2", "tileTapped");
            AnalyticsTracker.logEvent("incentives", bundle);
            UiUtils.replaceFragmentIfAbsent(((BaseActivity) this.activity).getSupportFragmentManager(), IncentivesDetailFragment.newInstance("incentiveDetails",
                    this.incentives.get(pos).getProgramDetail(),this.incentives.get(pos),
                    IncentivesManager.findProgramIdByState(incentiveDTO.getId())), R.id.fragmentContainer, "incentive_details");
        }
    }

    @Override
    public IncentiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed
        // only so that the layout params of the row's root are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_incentive_item, parent, false);
        return new IncentiveViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final IncentiveViewHolder holder, int position) {
        // A null entry returns before any view is set, so no click listener is attached either.
        final IncentiveState incentiveDTO = incentives.get(position);
        if(incentiveDTO == null){
            return;
        }
        // Makes a new styler for each bind. It holds only the activity, so no state passes between
        // rows.
        IncentiveStyler incentiveStyler = new IncentiveStyler(activity);
        // Reset first, because a recycled holder may have been hidden by the default case below.
        holder.viewForeground.setVisibility(View.VISIBLE);
        // Each named case sets the visibility of all three panels, because a recycled holder may
        // still show the panel from its previous card. An unknown card id hides the whole
        // foreground instead.
        switch (incentiveDTO.getCardId()) {
            case "BHA_INCENTIVE_NOT_STARTED":
                holder.bhaNotStartedView.setVisibility(View.VISIBLE);
                holder.incentiveGenericView.setVisibility(View.GONE);
                holder.genericCompleteView.setVisibility(View.GONE);
                holder.bhaEarnUptoView.setVisibility(View.VISIBLE);
                holder.bhaNotStartedImg.setBackground(incentiveStyler.getProgramIcon(incentiveDTO.getTitle(), incentiveDTO.getIconColor(), incentiveDTO.isLocked()));
                holder.bhaNotStartedTitle.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getTitle()),Html.FROM_HTML_MODE_LEGACY));
                holder.tvBhaBody.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getSubtitle()), Html.FROM_HTML_MODE_LEGACY));
                holder.tvBhaEarnTitle.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getEarnedAmountText()),Html.FROM_HTML_MODE_LEGACY));
                // The button shows text only when there is exactly one CTA. With two or more CTAs
                // the text is blank, yet a click still acts on the first CTA.
                holder.btnTakeBha.setText(incentiveDTO.getCtas().length == 1 ? incentiveDTO.getCtas()[0].getText() : "");
                holder.btnTakeBha.setOnClickListener(view -> onCtaClicked(incentiveDTO, view));
                break;
            // Hides all three panels but leaves the foreground visible, so the row keeps its space
            // and its tap handling.
            case "RAPIP_INCENTIVE_NOT_STARTED":
                holder.bhaNotStartedView.setVisibility(View.GONE);
                holder.incentiveGenericView.setVisibility(View.GONE);
                holder.genericCompleteView.setVisibility(View.GONE);
                break;
            case "GENERIC_COMPLETED":
                holder.bhaNotStartedView.setVisibility(View.GONE);
                holder.incentiveGenericView.setVisibility(View.GONE);
                holder.genericCompleteView.setVisibility(View.VISIBLE);
                holder.genericIncentiveIcon.setBackground(incentiveStyler.getProgramIcon(incentiveDTO.getTitle(), incentiveDTO.getIconColor(), incentiveDTO.isLocked()));
                holder.genericCompleteTitle.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getTitle()),Html.FROM_HTML_MODE_LEGACY));
                holder.genericCompleteImg.setImageResource(R.drawable.ic_bha_completed_icon);
                holder.genericCompleteText.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getStepText()), Html.FROM_HTML_MODE_LEGACY));
                holder.genericCompleteEarnTxt.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getSubtitleText()), Html.FROM_HTML_MODE_LEGACY));
                break;
            case "GENERIC_PROGRESS":
                holder.bhaNotStartedView.setVisibility(View.GONE);
                holder.genericCompleteView.setVisibility(View.GONE);
                holder.incentiveGenericView.setVisibility(View.VISIBLE);
                holder.incentiveGenericEarnUptoView.setVisibility(incentiveDTO.isShowEarnedAmount() ? View.VISIBLE : View.GONE);
                holder.incentiveGenericIcon.setBackground(incentiveStyler.getProgramIcon(incentiveDTO.getTitle(), incentiveDTO.getIconColor(), incentiveDTO.isLocked()));
                holder.incentiveGenericTitle.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getTitle()),Html.FROM_HTML_MODE_LEGACY));
                // Three badges appear only when there are more than two steps, and entries past
                // the third are ignored. With exactly three steps, indices 0 to 2 are all in
                // range.
                if (incentiveDTO.getStepIcons() != null && incentiveDTO.getStepIcons().length > 2) {
                    holder.incentiveGenericImg2.setVisibility(View.VISIBLE);
                    holder.incentiveGenericImg3.setVisibility(View.VISIBLE);
                    holder.incentiveGenericImgTxt1.setVisibility(View.VISIBLE);
                    holder.incentiveGenericImgTxt2.setVisibility(View.VISIBLE);
                    holder.incentiveGenericImgTxt3.setVisibility(View.VISIBLE);
                    holder.incentiveGenericImg1.setImageResource(incentiveStyler.getStepBadgeIcon(incentiveDTO.getStepIcons()[0]));
                    holder.incentiveGenericImg2.setImageResource(incentiveStyler.getStepBadgeIcon(incentiveDTO.getStepIcons()[1]));
                    holder.incentiveGenericImg3.setImageResource(incentiveStyler.getStepBadgeIcon(incentiveDTO.getStepIcons()[2]));
                    holder.incentiveGenericImgTxt1.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getStepIcons()[0].getSubtext()),Html.FROM_HTML_MODE_LEGACY));
                    holder.incentiveGenericImgTxt2.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getStepIcons()[1].getSubtext()),Html.FROM_HTML_MODE_LEGACY));
                    holder.incentiveGenericImgTxt3.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getStepIcons()[2].getSubtext()),Html.FROM_HTML_MODE_LEGACY));
                    holder.incentiveGenericImgTxt1.setTextColor(ContextCompat.getColor(activity, incentiveStyler.getStepStatusColor(incentiveDTO.getStepIcons()[0])));
                    holder.incentiveGenericImgTxt2.setTextColor(ContextCompat.getColor(activity, incentiveStyler.getStepStatusColor(incentiveDTO.getStepIcons()[1])));
                    holder.incentiveGenericImgTxt3.setTextColor(ContextCompat.getColor(activity, incentiveStyler.getStepStatusColor(incentiveDTO.getStepIcons()[2])));
                    // getConnectorColor returns a color resource id, which has to be resolved first
                    holder.incentiveConnector1.setBackgroundColor(activity.getColor(incentiveStyler.getConnectorColor(incentiveDTO.getStepIcons()[1], incentiveDTO.isShowConnectorLines())));
                    // Connector 1 takes its color from step index 1 and connector 2 from step
                    // index 2; step index 0 colors no connector.
                    holder.incentiveConnector2.setBackgroundColor(activity.getColor(incentiveStyler.getConnectorColor(incentiveDTO.getStepIcons()[2], incentiveDTO.isShowConnectorLines())));
                } else {
                    // With one or two steps only the first badge is set, so the second step of a
                    // two-step list is not shown.
                    if (incentiveDTO.getStepIcons() != null && incentiveDTO.getStepIcons().length > 0) {
                        holder.incentiveGenericImg1.setImageResource(incentiveStyler.getStepBadgeIcon(incentiveDTO.getStepIcons()[0]));
                    }
                    holder.incentiveGenericImg2.setVisibility(View.GONE);
                    holder.incentiveGenericImg3.setVisibility(View.GONE);
                    holder.incentiveGenericImgTxt1.setVisibility(View.GONE);
                    holder.incentiveGenericImgTxt2.setVisibility(View.GONE);
                    holder.incentiveGenericImgTxt3.setVisibility(View.GONE);
                }
                // Hidden when the earned text is empty and shown otherwise. The text is still set
                // either way.
                holder.incentiveGenericEarnTitle.setVisibility(!incentiveDTO.getEarnedAmountText().isEmpty() ? View.VISIBLE : View.GONE);
                holder.incentiveGenericEarnTitle.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getEarnedAmountText()),Html.FROM_HTML_MODE_LEGACY));
                holder.incentiveGenericTxt.setText(Html.fromHtml(incentiveStyler.replaceColorTokens(incentiveDTO.getSubtitleText()), Html.FROM_HTML_MODE_LEGACY));
                // INVISIBLE rather than GONE keeps the connectors' space in the layout, so badge
                // positions stay the same whether or not lines are drawn.
                holder.incentiveConnector1.setVisibility(incentiveDTO.isShowConnectorLines() ? View.VISIBLE : View.INVISIBLE);
                holder.incentiveConnector2.setVisibility(incentiveDTO.isShowConnectorLines() ? View.VISIBLE : View.INVISIBLE);
                break;
            default:
                holder.viewForeground.setVisibility(View.GONE);

        }
        // Set for every card, including the default case where the foreground is hidden.
        holder.viewForeground.setOnClickListener(view -> onItemClicked(holder, incentiveDTO, view));
    }

    @Override
    public int getItemCount() {
        return incentives != null ? incentives.size() : 0;
    }

    /**
     * Stores the caller's list reference without notifying the adapter, so rows change only after
     * a notify call such as notifyDataSetChanged.
     */
    void setIncentives(List<IncentiveState> incentiveDTOList) {
        incentives = incentiveDTOList;
    }
}
