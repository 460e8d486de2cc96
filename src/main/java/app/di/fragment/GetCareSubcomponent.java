/*
 * Declares an injector whose one inherited inject method accepts a GetCareFragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.getcare.GetCareFragment;

import dagger.android.AndroidInjector;

public interface GetCareSubcomponent extends AndroidInjector<GetCareFragment> {
}
