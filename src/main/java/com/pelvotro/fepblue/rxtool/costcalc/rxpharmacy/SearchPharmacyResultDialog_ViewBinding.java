/*
 * Wires the dialog's views by id. The zip-code field gets a text watcher that calls
 * searchPharmacies on every change, and three more views are assigned straight to target fields.
 * The clear button gets a debounced click handler calling clearPharmacySearchField. The two views
 * that receive listeners are kept, along with the watcher, so unbind can detach exactly what was
 * attached.
 */
package com.pelvotro.fepblue.rxtool.costcalc.rxpharmacy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

/**
 * Connects SearchPharmacyResultDialog's fields and handlers to the views under source. unbind
 * reverses this and may run only once.
 */
public class SearchPharmacyResultDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private SearchPharmacyResultDialog target;

  private View zipCodeView;

  /**
   * Held so unbind removes the same watcher instance that was added.
   */
  private TextWatcher zipCodeTextWatcher;

  private View clearSearchView;

  public SearchPharmacyResultDialog_ViewBinding(SearchPharmacyResultDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description names both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tvZipCode, "field 'tvZipCode' and method 'searchPharmacies'");
    target.tvZipCode = Utils.castView(view, R.id.tvZipCode, "field 'tvZipCode'", EditText.class);
    zipCodeView = view;
    zipCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.searchPharmacies(sequence);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(zipCodeTextWatcher);
    target.zipCodeHeader = Utils.findRequiredViewAsType(source, R.id.zipCodeHeader, "field 'zipCodeHeader'", TextView.class);
    target.spinnerMiles = Utils.findRequiredViewAsType(source, R.id.spinnerMiles, "field 'spinnerMiles'", Spinner.class);
    target.rvPharmacy = Utils.findRequiredViewAsType(source, R.id.rvPharmacy, "field 'rvPharmacy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pharmacyClearSearch, "method 'clearPharmacySearchField'");
    clearSearchView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap runs
    // clearPharmacySearchField once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearPharmacySearchField();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPharmacyResultDialog target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeat call fails at the check above rather
    // than touching released views.
    this.target = null;

    target.tvZipCode = null;
    target.zipCodeHeader = null;
    target.spinnerMiles = null;
    target.rvPharmacy = null;

    ((TextView) zipCodeView).removeTextChangedListener(zipCodeTextWatcher);
    zipCodeTextWatcher = null;
    zipCodeView = null;
    // Removing the click listener keeps the view from calling into the dialog after unbinding.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
