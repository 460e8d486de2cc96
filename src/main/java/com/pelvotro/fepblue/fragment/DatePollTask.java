/*
 * Auto-scrolls HomeFragment's dashboard pager as a swipe hint by re-posting itself on the owner's
 * handler every 1500 ms. It reads and changes the owner's lastCount (the page to scroll to) and
 * lastPageIndex (the number of runs so far). On the second run it marks the hint as never to be
 * shown again, and the third run is the last one.
 */
package com.pelvotro.fepblue.fragment;

import app.member.state.AppSession;

class DatePollTask implements Runnable {
    final HomeFragment owner;

    DatePollTask(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // lastCount goes back to 0 once it equals the adapter's getCount().
        if (owner.dashboardAdapter != null && owner.dashboardAdapter.getCount() == owner.lastCount)
            owner.lastCount = 0;
        else
            owner.lastCount++;
        owner.lastPageIndex++;
        if (owner.lastPageIndex > 1) {
            AppSession.setNeverShowSwipeHint(true);
        }
        // From the fourth run on, the task does nothing.
        if (owner.lastPageIndex > 3 ) {
            return;
        }
        if (AppSession.isShowSwipeHintCurrentSession()) {
            if (owner.dashboardPager != null) {
                owner.dashboardPager.setCurrentItem(owner.lastCount, true);
            }
            AppSession.setReady(true);
            owner.handler.postDelayed(this, 1500);
        }
        if (owner.lastPageIndex == 3) {
            AppSession.setReady(true);
            AppSession.setShowSwipeHintCurrentSession(false);
            // This cancels the post queued just above on the same run, so with runs counted 1, 2,
            // 3 the third one scrolls and then stops the cycle.
            owner.handler.removeCallbacks(this);
        }
    }
}
