/*
 * Static setters that write BaseFragment's fields from outside an instance;
 * BaseFragment_MembersInjector forwards to them, and the injector set here is the one child
 * fragments look up when attached.
 */
package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Members injector of BaseFragment, in the shape Dagger generates.
 */
public final class BaseFragmentSetter {

    private BaseFragmentSetter() {
    }

    public static void setContext(BaseFragment instance, Context context) {
        instance.context = context;
    }

    public static void setInjector(BaseFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
