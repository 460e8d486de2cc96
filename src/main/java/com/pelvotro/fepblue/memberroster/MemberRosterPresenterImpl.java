/*
 * Checks login and the stored roster count, then tells the view to show the error panel or the
 * roster.
 */
package com.pelvotro.fepblue.memberroster;

import app.mvp.base.BaseLifecycleHandler;
import app.member.state.AppSession;
import app.member.state.RosterState;

public class MemberRosterPresenterImpl extends BaseLifecycleHandler<MemberRosterView> implements MemberRosterPresenter {

    public MemberRosterPresenterImpl(MemberRosterView view) {
        super(view);
    }

    @Override
    public void loadRoster() {
        long count = RosterState.getMemberRosterCount();
        boolean loggedIn = AppSession.isLoggedIn();

        // Count and list are read separately. With a count of 0 the error panel shows, so the
        // empty-state branch of showMembers needs a count above 0 and an empty list.
        if (!loggedIn || count <= 0) {
            view.showErrorState(true);
            return;
        }

        view.showErrorState(false);

        view.showMembers(RosterState.getMemberRoster());
    }
}
