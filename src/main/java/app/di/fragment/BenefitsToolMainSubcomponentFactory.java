/*
 * Injector interface for BenefitsToolMainFragment that only inherits AndroidInjector's inject().
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;

public interface BenefitsToolMainSubcomponentFactory extends AndroidInjector<BenefitsToolMainFragment> {
}
