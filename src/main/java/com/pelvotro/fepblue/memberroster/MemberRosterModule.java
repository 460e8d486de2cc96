/*
 * Supplies the roster presenter for injection by delegating to MemberRosterPresenterModule; a null
 * result makes checkNotNull throw a NullPointerException.
 */
package com.pelvotro.fepblue.memberroster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MemberRosterModule implements Factory<MemberRosterPresenter> {

    public static MemberRosterPresenter provideMemberRosterPresenter(MemberRosterPresenterModule pm, MemberRosterView v) {
        return Preconditions.checkNotNull(pm.providePresenter(v), "Cannot return null from a non-@Nullable @Provides method");
    }
}
