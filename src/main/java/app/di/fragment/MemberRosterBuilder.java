package app.di.fragment;

import com.pelvotro.fepblue.memberroster.MemberRosterFragment;

import dagger.android.AndroidInjector;

/** Injects the members of a {@link MemberRosterFragment}. */
public interface MemberRosterBuilder extends AndroidInjector<MemberRosterFragment> {
}
