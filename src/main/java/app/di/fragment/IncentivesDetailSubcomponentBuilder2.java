package app.di.fragment;

import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;

/**
 * Typed to IncentivesDetailFragment; declares nothing beyond what it inherits.
 */
public abstract class IncentivesDetailSubcomponentBuilder2 extends dagger.android.b_2<IncentivesDetailFragment> {
}
