/*
 * Fills the fragment's three view fields from the inflated layout and clears them again on unbind.
 */
package com.pelvotro.fepblue.memberroster;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class MemberRosterFragment_ViewBinding implements Unbinder {
  private MemberRosterFragment target;

  public MemberRosterFragment_ViewBinding(MemberRosterFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, instead
    // of leaving a null field.
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.memberRosterEmptyState, "field 'emptyState'", TextView.class);
    target.errorState = Utils.findRequiredViewAsType(source, R.id.llMemberRosterFailedService, "field 'errorState'", LinearLayout.class);
    target.rvMemberRoster = Utils.findRequiredViewAsType(source, R.id.rvMemberRoster, "field 'rvMemberRoster'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberRosterFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyState = null;
    target.errorState = null;
    target.rvMemberRoster = null;
  }
}
