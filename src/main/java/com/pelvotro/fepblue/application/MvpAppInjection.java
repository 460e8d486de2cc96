package com.pelvotro.fepblue.application;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

/**
 * Members injector of MvpApp, in the shape Dagger generates.
 */
public final class MvpAppInjection {

    private MvpAppInjection() {
    }

    public static void setActivityInjector(MvpApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
