/*
 * Connects the virtual-doctor layout to its fragment. The constructor assigns seven view fields on
 * the fragment, two of which are also clickable buttons. It attaches click listeners to five
 * buttons in total, each forwarding to one fragment method. unbind reverses both steps. The
 * binding keeps its own references to the five clicked views, so their listeners can be removed
 * even after the fragment's fields are cleared.
 */
package com.pelvotro.fepblue.getcare.virtualdoctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class VirtualDoctorFragment_ViewBinding implements Unbinder {
  private VirtualDoctorFragment target;

  /**
   * These five fields are kept only so unbind can remove the listeners. Three of these buttons
   * have no field on the fragment at all.
   */
  private View secureAndConfidentialView;

  private View careForConditionsView;

  private View openTeladocAppView;

  private View callTeladocView;

  private View visitTeladocWebsiteView;

  public VirtualDoctorFragment_ViewBinding(final VirtualDoctorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // e.g. if llTeladocServiceContent stopped being a LinearLayout in the layout.
    target.llTeladocServiceContent = Utils.findRequiredViewAsType(source, R.id.llTeladocServiceContent, "field 'llTeladocServiceContent'", LinearLayout.class);
    target.tvVirtualDoctorMessage = Utils.findRequiredViewAsType(source, R.id.virtualDoctorMessage, "field 'tvVirtualDoctorMessage'", TextView.class);
    // The separators are typed as plain View, so any view type in the layout satisfies them.
    target.vrSeparatorTop = Utils.findRequiredView(source, R.id.vrSeparatorTop, "field 'vrSeparatorTop'");
    target.vrSeparatorCenter = Utils.findRequiredView(source, R.id.vrSeparatorCenter, "field 'vrSeparatorCenter'");
    target.vrSeparatorBottom = Utils.findRequiredView(source, R.id.vrSeparatorBottom, "field 'vrSeparatorBottom'");
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.btnSecureAndConfidential, "field 'btnSecureAndConfidential' and method 'showSecureAndConfidential'");
    target.btnSecureAndConfidential = Utils.castView(view, R.id.btnSecureAndConfidential, "field 'btnSecureAndConfidential'", TextView.class);
    secureAndConfidentialView = view;
    // The debouncing listener ignores extra taps that land before the previous one has been
    // handled, so one rapid double tap opens one detail page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSecureAndConfidential();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCareForConditions, "field 'btnCareForConditions' and method 'showCareForManyConditions'");
    target.btnCareForConditions = Utils.castView(view, R.id.btnCareForConditions, "field 'btnCareForConditions'", TextView.class);
    careForConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCareForManyConditions();
      }
    });
    // The next three buttons get listeners only; the fragment keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.btnOpenTeladocApp, "method 'openTeladocApp'");
    openTeladocAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTeladocApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallTeladoc, "method 'callTeladoc'");
    callTeladocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTeladoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisitTeladocWebsite, "method 'visitTeladocWebsite'");
    visitTeladocWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitTeladocWebsite();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fragment's fields can still be cleared after this.target is
    // nulled. Nulling it first makes any second call throw IllegalStateException.
    VirtualDoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the released layout. A later
    // call that uses them, such as setContentVisibility, would hit null.
    target.llTeladocServiceContent = null;
    target.tvVirtualDoctorMessage = null;
    target.vrSeparatorTop = null;
    target.vrSeparatorCenter = null;
    target.vrSeparatorBottom = null;
    target.btnSecureAndConfidential = null;
    target.btnCareForConditions = null;

    // Removing the listeners stops the old views from calling into the fragment after unbinding.
    secureAndConfidentialView.setOnClickListener(null);
    secureAndConfidentialView = null;
    careForConditionsView.setOnClickListener(null);
    careForConditionsView = null;
    openTeladocAppView.setOnClickListener(null);
    openTeladocAppView = null;
    callTeladocView.setOnClickListener(null);
    callTeladocView = null;
    visitTeladocWebsiteView.setOnClickListener(null);
    visitTeladocWebsiteView = null;
  }
}
