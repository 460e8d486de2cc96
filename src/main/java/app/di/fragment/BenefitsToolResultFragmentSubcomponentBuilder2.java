/*
 * Names the injector type whose single inject method receives a BenefitsToolResultFragment.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;

public interface BenefitsToolResultFragmentSubcomponentBuilder2 extends AndroidInjector<BenefitsToolResultFragment> {
}
