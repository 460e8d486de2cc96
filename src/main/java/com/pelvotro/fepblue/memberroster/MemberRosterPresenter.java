/*
 * Presenter contract for the roster screen: a lifecycle handler that can load the roster.
 */
package com.pelvotro.fepblue.memberroster;

import app.mvp.base.LifecycleHandler;

public interface MemberRosterPresenter extends LifecycleHandler{

    void loadRoster();

}
