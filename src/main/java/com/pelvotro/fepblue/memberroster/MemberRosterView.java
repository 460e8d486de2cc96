/*
 * Callbacks driven by the roster presenter: showErrorState comes first, then showMembers if
 * loading can go on.
 */
package com.pelvotro.fepblue.memberroster;

import app.mvp.contract.MvpCallbacks;
import app.member.roster.MemberRosterInfo;

import java.util.List;

public interface MemberRosterView extends MvpCallbacks {

    void showErrorState(boolean show);

    void showMembers(List<MemberRosterInfo> members);
}
