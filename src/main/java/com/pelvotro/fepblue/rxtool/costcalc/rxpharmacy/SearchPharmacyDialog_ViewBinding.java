/*
 * Connects SearchPharmacyDialog's annotated fields and handlers to the views of its inflated
 * layout; ButterKnife.bind in onCreateView creates it. The constructor finds each required view by
 * id, casts it into the matching field and wires the listeners. The search input's editor action
 * goes to search and its text changes to clearSearch, while clicks on the nearby-pharmacy text and
 * on the clear icon go to their handlers. unbind reverses all of this and may run only once. The
 * view references kept as fields exist so unbind can detach the same listeners.
 */
package com.pelvotro.fepblue.rxtool.costcalc.rxpharmacy;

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

public class SearchPharmacyDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SearchPharmacyDialog target;

  private View searchInputView;

  private TextWatcher searchTextWatcher;

  private View nearByView;

  private View clearSearchView;

  /**
   * If a view is missing from the layout or has the wrong type, the Utils lookup fails with an
   * exception whose message names the field and methods given here.
   */
  public SearchPharmacyDialog_ViewBinding(SearchPharmacyDialog target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.pharmacySearchBar, "field 'searchBar'", LinearLayout.class);
    target.searchPharmacyView = Utils.findRequiredViewAsType(source, R.id.searchPharmacyView, "field 'searchPharmacyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pharmacySearchInput, "field 'searchInput', method 'search', and method 'clearSearch'");
    target.searchInput = Utils.castView(view, R.id.pharmacySearchInput, "field 'searchInput'", AutoCompleteTextView.class);
    searchInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.search(textView, actionId, event);
      }
    });
    // Only onTextChanged forwards anything; castParam casts the CharSequence to Editable for
    // clearSearch.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.clearSearch(Utils.castParam(sequence, "onTextChanged", 0, "clearSearch", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.errorTxt = Utils.findRequiredViewAsType(source, R.id.errorZipCode, "field 'errorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nearByPharmacy, "field 'nearBypharmacy' and method 'onClickNearByPharmacy'");
    target.nearBypharmacy = Utils.castView(view, R.id.nearByPharmacy, "field 'nearBypharmacy'", TextView.class);
    nearByView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap starts one
    // nearby search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNearByPharmacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.pharmacyClearSearch, "field 'clearSearch' and method 'clearPharmacySearchField'");
    target.clearSearch = Utils.castView(view, R.id.pharmacyClearSearch, "field 'clearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearPharmacySearchField();
      }
    });
    target.searchPharmacyNoMatchState = Utils.findRequiredViewAsType(source, R.id.searchPharmacyNoMatchState, "field 'searchPharmacyNoMatchState'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPharmacyDialog target = this.target;
    // A second unbind throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.searchPharmacyView = null;
    target.searchInput = null;
    target.errorTxt = null;
    target.nearBypharmacy = null;
    target.clearSearch = null;
    target.searchPharmacyNoMatchState = null;

    ((TextView) searchInputView).setOnEditorActionListener(null);
    ((TextView) searchInputView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchInputView = null;
    nearByView.setOnClickListener(null);
    nearByView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
