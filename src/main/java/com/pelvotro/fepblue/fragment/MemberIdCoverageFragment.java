/*
 * Shows one coverage row of a member ID card. newInstance flattens the network label, the benefit
 * name, the in-network and out-of-network values, and two fields of the CoverageAmounts into
 * string arguments. onCreateView rebuilds the row from them: a network heading, a label made from
 * the benefit and the info label, and one amount picked by priority.
 */
package com.pelvotro.fepblue.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.idcard.model.CoverageAmounts;

import com.pelvotro.fepblue.R;

public class MemberIdCoverageFragment extends Fragment {
    public static MemberIdCoverageFragment newInstance(String networkLabel, String benefit, CoverageAmounts amounts, String inNetwork, String outNetwork) {
        MemberIdCoverageFragment fragment = new MemberIdCoverageFragment();
        Bundle arguments = new Bundle();

        arguments.putString("networkLabel", networkLabel);
        arguments.putString("benefit", benefit);
        // amounts must be non-null, because its label and total deductible are read here and
        // stored as plain strings.
        arguments.putString("infoLabel", amounts.getLabel());
        arguments.putString("inNetwork", inNetwork);
        arguments.putString("outNetwork", outNetwork);
        arguments.putString("total", amounts.getTotalDeductible());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_id_coverage, container, false);

        String networkLabel = getArguments().getString("networkLabel");
        String benefit = getArguments().getString("benefit");
        String infoLabel = getArguments().getString("infoLabel");
        String inNetwork = getArguments().getString("inNetwork");
        String outNetwork = getArguments().getString("outNetwork");
        String total = getArguments().getString("total");

        TextView tv_in_network = view.findViewById(R.id.tv_in_network);

        TextView tv_deduct_label = view.findViewById(R.id.tv_deduct_label);

        TextView tv_deductible = view.findViewById(R.id.tv_deductible);

        if(networkLabel != null && !networkLabel.isEmpty()) {

            // Deductible rows keep the heading view's space but show it blank, while other labels
            // show the network label.
            if(infoLabel != null && (infoLabel.contains("Deductible Individual") || infoLabel.contains("Deductible Family"))) {
                tv_in_network.setText("");
            } else {
                tv_in_network.setText(networkLabel);
            }
        } else {
            // With no network label, the heading collapses to zero height.
            tv_in_network.setHeight(0);
        }

        // For example, benefit "Medical" and info label "Deductible Family" give "Medical
        // Deductible Family". A missing benefit leaves only the info label, with no leading space.
        String tvText = "";

        if(benefit != null && benefit.length() > 0) {
            tvText = benefit + " ";
        }

        if(infoLabel != null && infoLabel.length() > 0) {
            tvText += infoLabel;
        }

        tv_deduct_label.setText(tvText);

        // The first non-empty value among in-network, out-of-network and total wins. If all three
        // are empty, the text set by the layout stays.
        if(inNetwork != null && inNetwork.length() > 0) {
            tv_deductible.setText(inNetwork);
        } else if(outNetwork != null && outNetwork.length() > 0) {
            tv_deductible.setText(outNetwork);
        } else if(total != null && total.length() > 0) {
            tv_deductible.setText(total);
        }

        return view;
    }
}
