/*
 * Wires ContactUsItem's four annotated fields to their views in the inflated layout and clears
 * them again on unbind. The constructor fails for any id that is missing or of the wrong type.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.pelvotro.fepblue.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class ContactUsItem_ViewBinding implements Unbinder {
	private ContactUsItem target;

	public ContactUsItem_ViewBinding(ContactUsItem target, View source) {
		this.target = target;

		target.contactWhy = Utils.findRequiredViewAsType(source, R.id.contactWhy, "field 'contactWhy'", TextView.class);
		target.contactTo = Utils.findRequiredViewAsType(source, R.id.contactTo, "field 'contactTo'", TextView.class);
		target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.contactIcon, "field 'icon'", ImageView.class);
	}

	@Override
	public void unbind() {
		ContactUsItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields means a second unbind hits the check above and throws.
		this.target = null;

		target.contactWhy = null;
		target.contactTo = null;
		target.contact = null;
		target.icon = null;
	}
}
