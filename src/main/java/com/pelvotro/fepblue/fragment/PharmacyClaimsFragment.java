/*
 * Shows a placeholder pharmacy-claims page. The coming-soon view is always visible and the claims
 * list is always hidden. When the pager marks the page visible to the user, it reports an
 * analytics screen name.
 */
package com.pelvotro.fepblue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.stepup.BaseActivity;

import com.pelvotro.fepblue.R;
import com.pelvotro.fepblue.application.AnalyticsTracker;

/**
 * This View for Pharmacy Claims Fragment</p>
 */
public class PharmacyClaimsFragment extends Fragment{

    /**
     * @param numPage collect incoming value and place value in fragment argument.
     * @return always return a instance a fragment
     */
    public static PharmacyClaimsFragment newInstance(int numPage) {
        // The page number goes into the arguments bundle under "ARG_PAGE", so it survives the
        // framework recreating the fragment.
        Bundle arguments = new Bundle();
        arguments.putInt("ARG_PAGE", numPage);
        PharmacyClaimsFragment fragment = new PharmacyClaimsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    // View
    private View pharmacyClaimsListView;

    private boolean userVisible = false;
    private boolean screenTracked = false;

    public PharmacyClaimsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_claims_pharmacy, container, false);
        View comingFragmentView = rootView.findViewById(R.id.coming_soon_view);
        pharmacyClaimsListView = rootView.findViewById(R.id.pharmacy_claims_list_view);
        // No data is loaded; the list view stays GONE, whatever the arguments hold.
        comingFragmentView.setVisibility(View.VISIBLE);
        pharmacyClaimsListView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Casts the host to BaseActivity, so the fragment must be hosted by a BaseActivity
        // subclass.
        if (isVisibleToUser) {
            AnalyticsTracker.setCurrentScreen((BaseActivity) getActivity(), "PharmacyData Claims List Screen");
        }
    }
}
