/*
 * Abstract builder for the search list fragment's injector: create seeds the fragment, then
 * builds.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;

public abstract class BenefitsSearchListFragmentSubcomponentFactory
		extends AndroidInjector.Builder<BenefitsSearchListFragment> {
}
