/*
 * Sets faqListView of a FaqEntryFragment to the RecyclerView in the inflated layout, and clears it
 * again on unbind.
 */
package com.pelvotro.fepblue.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class FaqEntryFragment_ViewBinding implements Unbinder {
  private FaqEntryFragment target;

  public FaqEntryFragment_ViewBinding(FaqEntryFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, naming the field in the message.
    target.faqListView = Utils.findRequiredViewAsType(source, R.id.faq_RecyclerView, "field 'faqListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaqEntryFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqListView = null;
  }
}
