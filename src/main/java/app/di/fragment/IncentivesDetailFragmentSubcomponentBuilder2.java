package app.di.fragment;

import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;

/**
 * Fixes the type parameter to IncentivesDetailFragment and adds no members.
 */
public interface IncentivesDetailFragmentSubcomponentBuilder2 extends dagger.android.d_2<IncentivesDetailFragment> {
}
