/*
 * Declares an AndroidInjector interface for IncentivesFragment with no extra members.
 */
package app.di.fragment;

import com.pelvotro.fepblue.incentives.IncentivesFragment;

import dagger.android.AndroidInjector;

public interface IncentivesFragmentBuilder extends AndroidInjector<IncentivesFragment> { }
