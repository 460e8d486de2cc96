/*
 * Declares an AndroidInjector whose inject method receives a BenefitsToolFragment.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.BenefitsToolFragment;

public interface BenefitsToolFragmentSubcomponentFactory extends AndroidInjector<BenefitsToolFragment>  { }
