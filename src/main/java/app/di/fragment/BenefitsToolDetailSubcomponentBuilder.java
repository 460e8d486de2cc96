/*
 * Abstract AndroidInjector.Builder for BenefitsToolDetailFragment, where create(fragment) seeds
 * the fragment and then builds its injector.
 */
package app.di.fragment;

import com.pelvotro.fepblue.ibt.details.BenefitsToolDetailFragment;

import dagger.android.AndroidInjector;

public abstract class BenefitsToolDetailSubcomponentBuilder extends AndroidInjector.Builder<BenefitsToolDetailFragment> {
}
