/*
 * Supplies the pages of a dashboard pager: the page count is fixed when the adapter is built, and
 * position 0 is chosen from the benefits response held in AppSession while every other position
 * gets a plain empty Fragment. Because getItemPosition always returns POSITION_NONE, each
 * notifyDataSetChanged makes the pager drop its pages and call getItem again, so position 0
 * re-reads the current benefits response.
 */
package com.pelvotro.fepblue.fragment;

import androidx.fragment.app.Fragment;

import app.response.ApiResponse;
import app.member.state.AppSession;

class DashboardPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * Returned unchanged by getCount, so the pager shows exactly this many pages.
     */
    private final int pageCount;

    DashboardPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }


    // Always report the position as changed so pages get recreated.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment f;
        switch (position) {
            case 0:
                // Benefits summary, or the failure page when the response is missing or unsuccessful.
                ApiResponse bs = AppSession.getBenefits();
                if (bs == null) {
                    f = FailedServiceFragment.newInstance("benefits_summary");
                    break;
                }
                // Both checks must pass: a response with code 200 but status "error", or status
                // "success" with code 500, still shows the failure page.
                boolean isBenefitsSuccess = bs.getResponseCode() == 200 && "success".equals(bs.getStatus());
                if (!isBenefitsSuccess){
                    f = FailedServiceFragment.newInstance("benefits_summary");
                } else {
                    f = new BenefitsSummaryFragment();
                }

                break;
            default:
                // Any position other than 0 shows a blank fragment.
                f = new Fragment();
                break;
        }
        return f;
    }
}
