/*
 * Abstract builder that seeds a GetCareFragment and then builds its injector.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.getcare.GetCareFragment;

public abstract class GetCareFragmentSubcomponentFactory extends AndroidInjector.Builder<GetCareFragment> {

}
