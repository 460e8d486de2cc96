/*
 * Supplies the two claim pages to the pager: position 0 is the medical list and any other position
 * is the pharmacy list, with titles taken by index from titles.
 */
package com.pelvotro.fepblue.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class ClaimsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position; the 2 returned by getCount must match this array's length, or
     * getPageTitle reads past its end.
     */
    private final String[] titles = {"Medical", "Pharmacy"};

    ClaimsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? MedicalClaimsFragment.newInstance(0) : PharmacyClaimsFragment.newInstance(1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

}
