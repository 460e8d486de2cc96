/*
 * Creates a new MemberRosterPresenterImpl tied to the given view on each call.
 */
package com.pelvotro.fepblue.memberroster;

public class MemberRosterPresenterModule {
    MemberRosterPresenter providePresenter(MemberRosterView view) {
        return new MemberRosterPresenterImpl(view);
    }
}
