package app.di.fragment;

import com.pelvotro.fepblue.incentives.IncentivesFragment;

/**
 * Fixes the type parameter to IncentivesFragment and declares nothing of its own.
 */
public abstract class IncentivesFragmentSubcomponentBuilderBase extends dagger.android.b_2<IncentivesFragment> {
}
