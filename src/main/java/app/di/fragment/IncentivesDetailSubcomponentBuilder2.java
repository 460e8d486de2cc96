/*
 * Abstract AndroidInjector.Builder for IncentivesDetailFragment that adds nothing beyond what it
 * inherits.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;

public abstract class IncentivesDetailSubcomponentBuilder2 extends AndroidInjector.Builder<IncentivesDetailFragment> {
}
