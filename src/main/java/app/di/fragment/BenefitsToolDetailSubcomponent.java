/*
 * Declares an injector type whose one inherited inject method takes a BenefitsToolDetailFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;

import dagger.android.AndroidInjector;

public interface BenefitsToolDetailSubcomponent extends AndroidInjector<BenefitsToolDetailFragment> {
}
