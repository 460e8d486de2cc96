/*
 * Feeds the benefits pager one page per title. The title list is chosen once, in the constructor,
 * from whether the member's group has a deductible. getItem maps each title string back to a new
 * fragment, so the titles and the switch cases must match exactly.
 */
package com.pelvotro.fepblue.fragment;

import androidx.fragment.app.Fragment;

import app.member.state.AppSession;

import java.util.ArrayList;
import java.util.Arrays;

class BenefitsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    final BenefitsFragment parentFragment;
    private final ArrayList<String> titles;

    BenefitsPagerAdapter(BenefitsFragment parent, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        this.parentFragment = parent;

        String[] ALL_TITLES = new String[]{"Deductible", "Out-Of-Pocket", "Visit Limits"};
        String[] NO_DEDUCTIBLE = new String[]{"Out-Of-Pocket", "Visit Limits"};
        // Without a deductible the Deductible page is left out, so position 0 becomes
        // Out-Of-Pocket and the count drops from 3 to 2.
        titles = AppSession.getCoreGroup().hasNoDeductible() ? new ArrayList<>(Arrays.asList(NO_DEDUCTIBLE)) : new ArrayList<>(Arrays.asList(ALL_TITLES));
    }

    @Override
    public int getCount()
    {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Pages are chosen by title rather than by position, so the same switch works for both
        // title lists.
        String title = titles.get(position);

        switch (title)
        {
            case "Deductible":
                return DeductibleFragment.newInstance(null);
            case "Out-Of-Pocket":
                return BenefitsOutOfPocketFragment.newInstance(null);
            case "Visit Limits":
                return VisitLimitFragment.newInstance(null);
            // Any title that matches no case falls back to the visit limit page.
            default:
                return VisitLimitFragment.newInstance(null);
        }
    }
    // provide a way for others to get the page titles
    ArrayList<String> getTitles()
    {
        // Returns the adapter's own list rather than a copy.
        return titles;
    }
}
