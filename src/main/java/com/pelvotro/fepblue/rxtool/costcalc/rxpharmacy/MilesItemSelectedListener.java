package com.pelvotro.fepblue.rxtool.costcalc.rxpharmacy;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads the dialog's pharmacies for the radius picked in its miles spinner.
 */
class MilesItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchPharmacyResultDialog dialog;

    MilesItemSelectedListener(SearchPharmacyResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.loadPharmacies();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
