/*
 * Holds drug-name suggestions for an AutoCompleteTextView and renders each one as a row showing
 * its autocomplete text. getItem and getCount read the private copy in items, which replaceItems
 * swaps as a whole. The list given to ArrayAdapter's constructor is kept separately, and the
 * filter from getFilter also reads items.
 */
package com.pelvotro.fepblue.rxtool.costcalc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import drugname.data.DrugNameInfo;

import com.pelvotro.fepblue.R;

import java.util.ArrayList;
import java.util.List;

public class MedicineAutocompleteAdapter extends ArrayAdapter<DrugNameInfo> {

    List<DrugNameInfo> items;

    public MedicineAutocompleteAdapter(Context context, List<DrugNameInfo> list) {
        super(context, R.layout.row_search_medicine_autocomplete, list);
        // Copies the list so that later changes to the caller's list, such as a cached result
        // list, do not alter the suggestions, and clearing items never empties the caller's list.
        this.items = new ArrayList<>(list);
    }

    @Override
    public DrugNameInfo getItem(int position) {
        return items.get(position);
    }

    /**
     * Copies the new elements into items rather than keeping newList, so a list held in the
     * dialog's cache survives the next clear.
     */
    public void replaceItems(List<DrugNameInfo> newList) {
        items.clear();
        items.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new MedicineAutocompleteFilter(this);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycles the row view when one is passed in and inflates the row layout only when none
        // exists.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.row_search_medicine_autocomplete, parent, false);
        }
        TextView label = view.findViewById(R.id.tv_drug_info);
        DrugNameInfo drugInfo = getItem(position);
        if (drugInfo != null) {
            label.setText(drugInfo.getAutocompleteText());
        }
        return view;
    }

}
