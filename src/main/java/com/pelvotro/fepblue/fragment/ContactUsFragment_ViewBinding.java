/*
 * Assigns the four view fields of ContactUsFragment from the inflated layout by id, and sets them
 * back to null on unbind. Each lookup throws if its view is missing or has another type, and the
 * message names the field. The fragment's own onViewCreated also calls ButterKnife.bind, which
 * fills these same fields.
 */
package com.pelvotro.fepblue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.custom.view.ContactUsItem;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    target.contactLoggedIn = Utils.findRequiredViewAsType(source, R.id.contactLoggedIn, "field 'contactLoggedIn'", ContactUsItem.class);
    target.contactNotLoggedIn = Utils.findRequiredViewAsType(source, R.id.contactNotLoggedIn, "field 'contactNotLoggedIn'", ContactUsItem.class);
    target.contactTechSupport = Utils.findRequiredViewAsType(source, R.id.contactTechSupport, "field 'contactTechSupport'", ContactUsItem.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.contactHeader, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.contactLoggedIn = null;
    target.contactNotLoggedIn = null;
    target.contactTechSupport = null;
    target.header = null;
  }
}
