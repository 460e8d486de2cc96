/*
 * Displays one note for an ID card: newInstance stores the text in the arguments bundle under
 * "noteStr", and onCreateView reads it back into the note text view.
 */
package com.pelvotro.fepblue.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvotro.fepblue.R;

public class IdCardNotesFragment extends Fragment {

    public static IdCardNotesFragment newInstance(String noteStr) {
        IdCardNotesFragment fragment = new IdCardNotesFragment();
        Bundle arguments = new Bundle();

        arguments.putString("noteStr", noteStr);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_card_notes, container, false);

        // The arguments exist only when the fragment was built through newInstance, and the system
        // keeps them when it re-creates the fragment.
        String noteStr = getArguments().getString("noteStr");

        TextView ed_note_text = view.findViewById(R.id.tv_note_text);
        ed_note_text.setText(noteStr);

        return view;
    }
}
