/*
 * Looks up MyPlanItemView's three annotated fields in the given source view and throws when an id
 * is missing or of the wrong type; unbind nulls them. unbind runs once, and a repeat call throws
 * IllegalStateException.
 */
package com.pelvotro.fepblue.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class MyPlanItemView_ViewBinding implements Unbinder {
	private MyPlanItemView target;

	public MyPlanItemView_ViewBinding(MyPlanItemView target, View source) {
		this.target = target;

		target.icon = Utils.findRequiredViewAsType(source, R.id.myPlanIcon, "field 'icon'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.myPlanTitle, "field 'title'", TextView.class);
		target.subTitle = Utils.findRequiredViewAsType(source, R.id.myPlanSubTitle, "field 'subTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		MyPlanItemView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.icon = null;
		target.title = null;
		target.subTitle = null;
	}
}
