/*
 * Abstract builder for MemberRosterFragment injectors: seedInstance the fragment, then call build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.memberroster.MemberRosterFragment;

import dagger.android.AndroidInjector;

public abstract class MemberRosterFragmentSubcomponent extends AndroidInjector.Builder<MemberRosterFragment> {
}
