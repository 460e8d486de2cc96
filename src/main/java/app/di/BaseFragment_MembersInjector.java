/*
 * Forwards the Dagger-named injection calls to BaseFragmentSetter, which sits in app.base and so
 * can reach BaseFragment's package-private fragmentInjector field that this app.di class cannot.
 */
package app.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.base.BaseFragment;
import app.base.BaseFragmentSetter;

/**
 * The same members injection as BaseFragmentSetter, under the names Dagger generates.
 */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static void setContext(BaseFragment instance, Context context) {
        BaseFragmentSetter.setContext(instance, context);
    }

    /**
     * Child fragments of this fragment inject themselves with the injector set here, so it must be
     * set before they attach.
     */
    public static void setAndroidSupportFragmentInjector(BaseFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        BaseFragmentSetter.setInjector(instance, fragmentInjector);
    }
}
