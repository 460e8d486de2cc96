/*
 * Connects MyPlanFragment to its layout. It fills the banner and the four tile fields, attaches
 * debounced click listeners that call the fragment's show methods, and undoes all of this in
 * unbind. Each tile view is also kept in a field here, so unbind can remove its listener after the
 * fragment's fields are nulled.
 */
package com.pelvotro.fepblue.myplan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.MyPlanItemView;

public class MyPlanFragment_ViewBinding implements Unbinder {
  private MyPlanFragment target;

  /**
   * Held only so unbind can detach this tile's listener; the three fields below serve the same
   * purpose.
   */
  private View claimsView;

  private View benefitsView;

  private View financialDashboardView;

  private View enrollmentView;

  public MyPlanFragment_ViewBinding(final MyPlanFragment target, View source) {
    this.target = target;

    // The banner is found with findRequiredViewAsType. The tiles are found with findRequiredView and then cast
    // with castView.
    target.tvPreEffectiveInfo = Utils.findRequiredViewAsType(source, R.id.tvPreEffective, "field 'tvPreEffectiveInfo'", TextView.class);
    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.myPlanClaims, "field 'claims' and method 'showClaims'");
    // castView throws if the found view is not a MyPlanItemView.
    target.claims = Utils.castView(view, R.id.myPlanClaims, "field 'claims'", MyPlanItemView.class);
    claimsView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
    // normally runs showClaims once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showClaims();
      }
    });
    view = Utils.findRequiredView(source, R.id.myPlanBenefits, "field 'benefits' and method 'showBenefits'");
    target.benefits = Utils.castView(view, R.id.myPlanBenefits, "field 'benefits'", MyPlanItemView.class);
    benefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBenefits();
      }
    });
    view = Utils.findRequiredView(source, R.id.myPlanFinancialDashboard, "field 'financialDashboard' and method 'showFinancialDashboard'");
    target.financialDashboard = Utils.castView(view, R.id.myPlanFinancialDashboard, "field 'financialDashboard'", MyPlanItemView.class);
    financialDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFinancialDashboard();
      }
    });
    // The enrollment tile calls showMemberRoster rather than a method named for enrollment.
    view = Utils.findRequiredView(source, R.id.myPlanEnrollment, "field 'enrollMent' and method 'showMemberRoster'");
    target.enrollMent = Utils.castView(view, R.id.myPlanEnrollment, "field 'enrollMent'", MyPlanItemView.class);
    enrollmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMemberRoster();
      }
    });
  }

  @Override
  public void unbind() {
    MyPlanFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreEffectiveInfo = null;
    target.claims = null;
    target.benefits = null;
    target.financialDashboard = null;
    target.enrollMent = null;

    // Detaching listeners stops the views from reaching the fragment through their callbacks after
    // unbind.
    claimsView.setOnClickListener(null);
    claimsView = null;
    benefitsView.setOnClickListener(null);
    benefitsView = null;
    financialDashboardView.setOnClickListener(null);
    financialDashboardView = null;
    enrollmentView.setOnClickListener(null);
    enrollmentView = null;
  }
}
