/*
 * Binds SearchMedicineDialog's views and listeners from the dialog's root view and reverses that
 * in unbind. The constructor fills the dialog's five view fields and routes IME actions on the
 * search input to search. It also routes text changes to onTextChangeMedSearchInput and
 * clear-button clicks to clearMedicineSearchField. It keeps the input view, the clear view and the
 * watcher so unbind can detach exactly what it attached; unbind can be called only once.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

public class SearchMedicineDialog_ViewBinding implements Unbinder {
  private SearchMedicineDialog target;

  private View searchInputView;

  private TextWatcher searchInputWatcher;

  private View clearSearchView;

  public SearchMedicineDialog_ViewBinding(final SearchMedicineDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is missing from the layout or
    // the view has a different type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.medicineSearchBar, "field 'searchBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.medicineSearchInput, "field 'searchInput', method 'search', and method 'onTextChangeMedSearchInput'");
    target.searchInput = Utils.castView(view, R.id.medicineSearchInput, "field 'searchInput'", AutoCompleteTextView.class);
    searchInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.search(p0, p1, p2);
      }
    });
    searchInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam throws an IllegalStateException if the changed text is not an Editable.
        target.onTextChangeMedSearchInput(Utils.castParam(p0, "onTextChanged", 0, "onTextChangeMedSearchInput", 0, Editable.class));
      }

      // Only onTextChanged is routed, so the before and after callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchInputWatcher);
    view = Utils.findRequiredView(source, R.id.medicineClearSearch, "field 'clearSearch' and method 'clearMedicineSearchField'");
    target.clearSearch = Utils.castView(view, R.id.medicineClearSearch, "field 'clearSearch'", ImageView.class);
    clearSearchView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap clears the field
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMedicineSearchField();
      }
    });
    target.searchMedicineDefaultState = Utils.findRequiredViewAsType(source, R.id.searchMedicineDefaultState, "field 'searchMedicineDefaultState'", TextView.class);
    target.searchMedicineNoMatchState = Utils.findRequiredViewAsType(source, R.id.searchMedicineNoMatchState, "field 'searchMedicineNoMatchState'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMedicineDialog target = this.target;
    // target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's view references so they cannot be used after the view is destroyed.
    target.searchBar = null;
    target.searchInput = null;
    target.clearSearch = null;
    target.searchMedicineDefaultState = null;
    target.searchMedicineNoMatchState = null;

    ((TextView) searchInputView).setOnEditorActionListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchInputWatcher);
    // The editor listener and the watcher have just been removed, so the input no longer calls
    // back into the dialog; the references kept for that removal are dropped here.
    searchInputWatcher = null;
    searchInputView = null;
    // Detaches the clear button's click handler before dropping the view.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
