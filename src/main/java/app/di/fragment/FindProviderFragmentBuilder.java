/*
 * Builder type for FindProviderFragment injectors, implemented by FindProviderFragmentBuilderImpl.
 */
package app.di.fragment;

import com.pelvotro.fepblue.getcare.findprovider.FindProviderFragment;

import dagger.android.AndroidInjector;

public abstract class FindProviderFragmentBuilder extends AndroidInjector.Builder<FindProviderFragment> {
}
