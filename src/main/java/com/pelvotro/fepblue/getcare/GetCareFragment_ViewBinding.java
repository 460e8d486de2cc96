/*
 * Connects GetCareFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's fields, and attaches a click listener that calls the matching
 * fragment method; unbind reverses all of this. The binding keeps its own reference to every
 * clickable view, so the listeners can still be removed after the fragment fields are cleared.
 */
package com.pelvotro.fepblue.getcare;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.GetCareItemView;

public class GetCareFragment_ViewBinding implements Unbinder {
  private GetCareFragment target;

  private View nurseLineView;

  private View virtualDoctorView;

  private View findProviderView;

  private View urgentCareView;

  public GetCareFragment_ViewBinding(final GetCareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.gcNurseLine, "field 'nurseLine' and method 'callNurseLine'");
    target.nurseLine = Utils.castView(view, R.id.gcNurseLine, "field 'nurseLine'", GetCareItemView.class);
    nurseLineView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callNurseLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.gcVirtualDoctor, "field 'virtualDoctor' and method 'openVirtualDoctor'");
    target.virtualDoctor = Utils.castView(view, R.id.gcVirtualDoctor, "field 'virtualDoctor'", GetCareItemView.class);
    virtualDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openVirtualDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.gcFindProvider, "field 'findProvider' and method 'openFindProvider'");
    target.findProvider = Utils.castView(view, R.id.gcFindProvider, "field 'findProvider'", GetCareItemView.class);
    findProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFindProvider();
      }
    });
    view = Utils.findRequiredView(source, R.id.gcUrgentCare, "field 'urgentCare' and method 'openFindUrgentCare'");
    target.urgentCare = Utils.castView(view, R.id.gcUrgentCare, "field 'urgentCare'", GetCareItemView.class);
    urgentCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFindUrgentCare();
      }
    });
    // The banner text view needs no listener, so no view reference is kept for it.
    target.tvPreEffectiveInfo = Utils.findRequiredViewAsType(source, R.id.tvPreEffective, "field 'tvPreEffectiveInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    GetCareFragment target = this.target;
    // Because target is cleared on the first call, a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nurseLine = null;
    target.virtualDoctor = null;
    target.findProvider = null;
    target.urgentCare = null;
    target.tvPreEffectiveInfo = null;

    // Listeners are detached so the views no longer hold references back to the fragment.
    nurseLineView.setOnClickListener(null);
    nurseLineView = null;
    virtualDoctorView.setOnClickListener(null);
    virtualDoctorView = null;
    findProviderView.setOnClickListener(null);
    findProviderView = null;
    urgentCareView.setOnClickListener(null);
    urgentCareView = null;
  }
}
