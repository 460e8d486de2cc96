/*
 * Connects IncentivesFragment to its layout in the Butter Knife style. The constructor finds each
 * required view under the source view, assigns it to the matching fragment field, and gives four
 * views debounced click listeners that call the fragment's handlers. unbind reverses this: it
 * nulls the fragment fields and removes the listeners. It must follow construction exactly once; a
 * second call throws IllegalStateException.
 */
package com.pelvotro.fepblue.incentives;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class IncentivesFragment_ViewBinding implements Unbinder {
  private IncentivesFragment target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners later.
   */
  private View findDoctorView;

  private View howItWorksView;

  private View cardActivityView;

  private View waysToSpendView;

  public IncentivesFragment_ViewBinding(final IncentivesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted description names the field in that error.
    target.incentiveErrorMsg = Utils.findRequiredViewAsType(source, R.id.IncentiveFailedService, "field 'incentiveErrorMsg'", LinearLayout.class);
    target.incentiveBtnLayout = Utils.findRequiredViewAsType(source, R.id.incentive_layout_cta, "field 'incentiveBtnLayout'", LinearLayout.class);
    target.rewardBalanceView = Utils.findRequiredViewAsType(source, R.id.reward_balance_view, "field 'rewardBalanceView'", LinearLayout.class);
    target.rpipInitial = Utils.findRequiredViewAsType(source, R.id.rpip_initial, "field 'rpipInitial'", LinearLayout.class);
    target.incentiveStateView = Utils.findRequiredViewAsType(source, R.id.incentives_states_view, "field 'incentiveStateView'", RecyclerView.class);
    target.rewardBalanceTotal = Utils.findRequiredViewAsType(source, R.id.reward_balance_total, "field 'rewardBalanceTotal'", TextView.class);
    target.incentiveProgramCta = Utils.findRequiredViewAsType(source, R.id.incentive_cta, "field 'incentiveProgramCta'", Button.class);
    target.tryAgainCTA = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'tryAgainCTA'", Button.class);
    target.incentivesHeader = Utils.findRequiredViewAsType(source, R.id.incentive_header, "field 'incentivesHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rpipFindDoctor, "method 'onRpipFindDoctor'");
    findDoctorView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call. The two rpip handlers
    // take no arguments, so the clicked view is not passed to them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRpipFindDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.rpipHowItWorks, "method 'onRpipHowWorks'");
    howItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRpipHowWorks();
      }
    });
    // The fragment's handler takes a View, so the clicked view is passed through here.
    view = Utils.findRequiredView(source, R.id.card_activity_cta, "method 'onCardAcitivityClick'");
    cardActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCardAcitivityClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ways_to_spend_cta, "method 'onWaysToSpendClick'");
    waysToSpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWaysToSpendClick(clickedView);
      }
    });
  }

  /**
   * The binding is nulled before anything else, so a repeat call hits the check and throws.
   * Clearing the fields and listeners drops the references between the views and the fragment;
   * incentivesAdapter is not bound here, so it is left untouched.
   */
  @Override
  public void unbind() {
    IncentivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incentiveErrorMsg = null;
    target.incentiveBtnLayout = null;
    target.rewardBalanceView = null;
    target.rpipInitial = null;
    target.incentiveStateView = null;
    target.rewardBalanceTotal = null;
    target.incentiveProgramCta = null;
    target.tryAgainCTA = null;
    target.incentivesHeader = null;

    findDoctorView.setOnClickListener(null);
    findDoctorView = null;
    howItWorksView.setOnClickListener(null);
    howItWorksView = null;
    cardActivityView.setOnClickListener(null);
    cardActivityView = null;
    waysToSpendView.setOnClickListener(null);
    waysToSpendView = null;
  }
}
