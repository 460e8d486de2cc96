/*
 * Injector type for IncentivesDetailFragment; its inherited inject method is its only member.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.incentives.incentivedetails.IncentivesDetailFragment;

public interface IncentivesDetailFragmentSubcomponentBuilder2 extends AndroidInjector<IncentivesDetailFragment> {
}
