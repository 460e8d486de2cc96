package app.di.fragment;

import com.pelvotro.fepblue.ibt.searchlist.BenefitsSearchListFragment;

/**
 * Declares no members; it only fixes its base type to BenefitsSearchListFragment.
 */
public abstract class BenefitsSearchListFragmentSubcomponentFactory
		extends dagger.android.b_2<BenefitsSearchListFragment> {
}
