/*
 * Injector contract for FindProviderFragment, with inject inherited from AndroidInjector.
 */
package app.di.fragment;

import dagger.android.AndroidInjector;

import com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment;

public interface FindProviderFragmentSubcomponent extends AndroidInjector<FindProviderFragment> {

}
