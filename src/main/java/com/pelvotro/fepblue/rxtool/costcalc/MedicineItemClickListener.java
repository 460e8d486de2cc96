/*
 * Handles a tap on a drug suggestion: it reads the tapped item from the search input's adapter,
 * records its autocomplete text in session state, logs it and closes the dialog.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import android.view.View;
import android.widget.AdapterView;

import app.logging.FepLog;
import app.member.state.SessionState;
import drugname.data.DrugNameInfo;

class MedicineItemClickListener implements AdapterView.OnItemClickListener {

    final SearchMedicineDialog dialog;

    MedicineItemClickListener(SearchMedicineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Assumes the input's adapter holds DrugNameInfo items, as the one set in onViewCreated
        // does; position indexes that adapter's getItem.
        DrugNameInfo drugInfo = (DrugNameInfo) dialog.searchInput.getAdapter().getItem(position);
        String autoCompleteText = drugInfo.getAutocompleteText();

        SessionState.setMemberId(autoCompleteText);
        FepLog.logDebug("--> searchInput.onItemClick(): " + autoCompleteText);
        dialog.dismiss();
    }
}
