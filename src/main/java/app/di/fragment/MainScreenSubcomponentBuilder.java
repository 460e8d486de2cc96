/*
 * Abstract AndroidInjector.Builder typed for MainScreenActivity, an activity rather than a
 * fragment.
 */
package app.di.fragment;

import com.pelvotro.fepblue.mainscreen.MainScreenActivity;

import dagger.android.AndroidInjector;

public abstract class MainScreenSubcomponentBuilder extends AndroidInjector.Builder<MainScreenActivity> {

}
