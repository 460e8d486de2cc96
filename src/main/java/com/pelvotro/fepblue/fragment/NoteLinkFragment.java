/*
 * Shows one note string that is passed in at creation and stored under the noteLinkStr argument
 * key.
 */
package com.pelvotro.fepblue.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvotro.fepblue.R;

public class NoteLinkFragment extends Fragment {

    public static NoteLinkFragment newInstance(String noteLink) {
        NoteLinkFragment fragment = new NoteLinkFragment();
        Bundle args = new Bundle();
        args.putString("noteLinkStr", noteLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View detailView = inflater.inflate(R.layout.fragment_id_card_note_link,  container, false);
        // Reads back the value that newInstance stored under the same key.
        String noteLink =  getArguments().getString("noteLinkStr");
        ((TextView) detailView.findViewById(R.id.tvnotelink)).setText(noteLink);
        return detailView;
    }
}
