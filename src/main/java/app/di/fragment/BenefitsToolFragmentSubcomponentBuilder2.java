/*
 * Abstract AndroidInjector builder for BenefitsToolFragment, whose create seeds the instance
 * before building.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.BenefitsToolFragment;

public abstract class BenefitsToolFragmentSubcomponentBuilder2 extends AndroidInjector.Builder<BenefitsToolFragment> {}
