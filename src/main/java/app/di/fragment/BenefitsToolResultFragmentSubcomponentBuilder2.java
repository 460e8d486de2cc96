package app.di.fragment;

import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;

/**
 * Fixes the type parameter to BenefitsToolResultFragment and adds no members.
 */
public interface BenefitsToolResultFragmentSubcomponentBuilder2 extends dagger.android.d_2<BenefitsToolResultFragment> {
}
