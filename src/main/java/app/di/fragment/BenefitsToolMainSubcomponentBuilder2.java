/*
 * Abstract dagger.android builder for BenefitsToolMainFragment injectors that adds no members.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.ibt.main.BenefitsToolMainFragment;

public abstract class BenefitsToolMainSubcomponentBuilder2 extends AndroidInjector.Builder<BenefitsToolMainFragment> {
}
