package com.pelvotro.fepblue.rxtool.costcalc.rxpharmacy;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotro.fepblue.R;

/**
 * Connects SearchPharmacyResultDialog's fields to the views under source. unbind reverses this and
 * may run only once.
 */
public class SearchPharmacyResultDialog_ViewBinding implements Unbinder {
  private SearchPharmacyResultDialog target;

  public SearchPharmacyResultDialog_ViewBinding(SearchPharmacyResultDialog target, View source) {
    this.target = target;

    target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tvZipCode, "field 'tvZipCode'", EditText.class);
    target.zipCodeHeader = Utils.findRequiredViewAsType(source, R.id.zipCodeHeader, "field 'zipCodeHeader'", TextView.class);
    target.spinnerMiles = Utils.findRequiredViewAsType(source, R.id.spinnerMiles, "field 'spinnerMiles'", Spinner.class);
    target.rvPharmacy = Utils.findRequiredViewAsType(source, R.id.rvPharmacy, "field 'rvPharmacy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPharmacyResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZipCode = null;
    target.zipCodeHeader = null;
    target.spinnerMiles = null;
    target.rvPharmacy = null;
  }
}
