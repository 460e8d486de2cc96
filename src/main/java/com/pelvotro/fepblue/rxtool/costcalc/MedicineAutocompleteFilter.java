/*
 * Filters the adapter's suggestions by a case-insensitive substring match on their autocomplete
 * text, and turns a chosen suggestion back into that text for the input field. Per Android's
 * Filter contract, performFiltering runs on a worker thread and publishResults on the UI thread.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import android.widget.Filter;

import drugname.data.DrugNameInfo;

import java.util.ArrayList;
import java.util.List;

class MedicineAutocompleteFilter extends Filter {

    final MedicineAutocompleteAdapter adapter;


    MedicineAutocompleteFilter(MedicineAutocompleteAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The returned text is what the AutoCompleteTextView writes into the input when a suggestion
     * is picked.
     */
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        DrugNameInfo theDrug = (DrugNameInfo) resultValue;
        return theDrug.getAutocompleteText();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        List<DrugNameInfo> suggestions = new ArrayList<>();

        // A null or empty constraint returns every item. Otherwise the constraint is lower-cased
        // and trimmed, so " IBU " becomes "ibu" and matches any entry whose lower-cased text
        // contains "ibu".
        if (constraint != null && constraint.length() != 0) {
            String filterPattern = constraint.toString().toLowerCase().trim();
            for (DrugNameInfo drug : adapter.items) {
                if (drug.getAutocompleteText().toLowerCase().contains(filterPattern)) {
                    suggestions.add(drug);
                }
            }
        } else {
            suggestions.addAll(adapter.items);
        }

        filterResults.values = suggestions;
        filterResults.count = suggestions.size();
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // clear and addAll are ArrayAdapter's own methods and act on its backing list, not on the
        // adapter's items copy.
        adapter.clear();
        adapter.addAll((List<DrugNameInfo>) results.values);
        adapter.notifyDataSetChanged();
    }

}
