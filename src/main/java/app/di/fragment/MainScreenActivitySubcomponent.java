/*
 * Injector type for MainScreenActivity, adding nothing to the inherited inject.
 */
package app.di.fragment;

import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

import dagger.android.AndroidInjector;

public interface MainScreenActivitySubcomponent extends AndroidInjector<MainScreenActivity> {
}
