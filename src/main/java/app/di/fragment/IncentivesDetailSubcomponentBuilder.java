/*
 * Holds a seeded IncentivesDetailFragment and on build creates its subcomponent, which receives
 * this builder and reads the fragment back from it. No module is involved, so the fragment is the
 * only thing that must be set before build.
 */
package app.di.fragment;

import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;

import dagger.internal.Preconditions;

final class IncentivesDetailSubcomponentBuilder extends IncentivesDetailSubcomponentBuilder2 {
    final AppComponent component;
    IncentivesDetailFragment fragment;

    IncentivesDetailSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public IncentivesDetailFragmentSubcomponentBuilder2 build() {
        // A fragment left unset, as when seedInstance was skipped, ends in an
        // IllegalStateException that names the fragment class.
        if (this.fragment != null) {
            return new IncentivesDetailFragmentSubcomponentImpl(this.component, this);
        }
        throw new IllegalStateException(IncentivesDetailFragment.class.getCanonicalName() + " must be set");
    }

    @Override
    public void seedInstance(IncentivesDetailFragment fragment) {
        // checkNotNull makes a null argument fail here, at seeding, instead of later at build.
        this.fragment = Preconditions.checkNotNull(fragment);
    }
}
