/*
 * Collects a MemberRosterFragment and an optional MemberRosterPresenterModule, then builds a
 * MemberRosterInjector from them and the AppComponent. seedInstance() must run before build().
 * build() supplies a default module when none was set, but throws IllegalStateException if the
 * fragment is missing.
 */
package app.di.fragment;

import dagger.internal.Preconditions;

import com.pelvotro.fepblue.memberroster.MemberRosterFragment;
import com.pelvotro.fepblue.memberroster.MemberRosterPresenterModule;

final class MemberRosterFragmentBuilder extends MemberRosterFragmentSubcomponent {
    MemberRosterPresenterModule rosterModule;

    MemberRosterFragment fragment;

    final AppComponent appComponent;

    MemberRosterFragmentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public MemberRosterBuilder build() {
        // Creates a default module if none was set, even when the fragment check below then
        // throws.
        if (rosterModule == null) {
            this.rosterModule = new MemberRosterPresenterModule();
        }
        if (fragment == null) {
            throw new IllegalStateException(MemberRosterFragment.class.getCanonicalName() + " must be set");
        }

        return new MemberRosterInjector(appComponent, this);
    }

    /**
     * Stores the fragment that build() requires before it builds a MemberRosterInjector.
     */
    @Override
    public void seedInstance(MemberRosterFragment arg) {
        this.fragment = Preconditions.checkNotNull(arg);
    }
}
