/*
 * Assigns GetCareItemView's six annotated fields from the inflated layout and releases them on
 * unbind. Each lookup throws when its id is absent or of the wrong type, so the layout must
 * contain every id. unbind clears target before nulling the fields, and a second call throws
 * IllegalStateException.
 */
package com.pelvotro.fepblue.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class GetCareItemView_ViewBinding implements Unbinder {
	private GetCareItemView target;

	public GetCareItemView_ViewBinding(GetCareItemView target, View source) {
		this.target = target;

		target.icon = Utils.findRequiredViewAsType(source, R.id.getCareIcon, "field 'icon'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.getCareTitle, "field 'title'", TextView.class);
		target.subTitle = Utils.findRequiredViewAsType(source, R.id.getCareSubTitle, "field 'subTitle'", TextView.class);
		// costContainer is typed as a plain View, so the untyped lookup is used.
		target.costContainer = Utils.findRequiredView(source, R.id.llGetCareCostContainer, "field 'costContainer'");
		target.cost = Utils.findRequiredViewAsType(source, R.id.getCareCost, "field 'cost'", TextView.class);
		target.ivGetCareCaret = Utils.findRequiredViewAsType(source, R.id.getCareCaret, "field 'ivGetCareCaret'", ImageView.class);
	}

	@Override
	public void unbind() {
		GetCareItemView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.icon = null;
		target.title = null;
		target.subTitle = null;
		target.costContainer = null;
		target.cost = null;
		target.ivGetCareCaret = null;
	}
}
