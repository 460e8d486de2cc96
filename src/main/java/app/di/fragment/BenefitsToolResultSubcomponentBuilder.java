/*
 * Abstract AndroidInjector.Builder for BenefitsToolResultFragment; subclasses must supply the
 * inherited seedInstance() and build().
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.searchresult.BenefitsToolResultFragment;

public abstract class BenefitsToolResultSubcomponentBuilder extends AndroidInjector.Builder<BenefitsToolResultFragment> {
}
