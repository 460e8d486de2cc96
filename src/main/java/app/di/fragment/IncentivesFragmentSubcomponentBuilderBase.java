/*
 * Builder base whose create(fragment) seeds an IncentivesFragment and then calls build.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.incentives.IncentivesFragment;

public abstract class IncentivesFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<IncentivesFragment> {
}
