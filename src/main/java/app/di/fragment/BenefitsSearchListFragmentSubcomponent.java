/*
 * Injector contract for the search list fragment, inherited wholly from AndroidInjector.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;

public interface BenefitsSearchListFragmentSubcomponent extends AndroidInjector<BenefitsSearchListFragment> {
}
