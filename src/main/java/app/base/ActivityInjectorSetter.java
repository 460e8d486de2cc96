package app.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Members injector of InjectableActivity, in the shape Dagger generates.
 */
public final class ActivityInjectorSetter {

    private ActivityInjectorSetter() {
    }

    public static void setInjector(InjectableActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
