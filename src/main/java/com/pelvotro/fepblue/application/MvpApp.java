package com.pelvotro.fepblue.application;

import android.app.Activity;
import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import app.di.fragment.AppComponent;
import app.logging.CrashlyticsTree;
import app.logging.FepLog;
import app.member.state.AppSession;
import app.storage.StorageProviderImpl;

/**
 * The application: sets up preferences, logging and storage, then builds the Dagger graph, which
 * injects the activity injector the injectable screens use.
 */
public class MvpApp extends Application implements HasActivityInjector {

    private static MvpApp instance;

    /**
     * Set by the component in injectApp.
     */
    DispatchingAndroidInjector<Activity> activityInjector;

    public static MvpApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppSession.initPreferences(this);
        FepLog.plant(new CrashlyticsTree());
        new StorageProviderImpl().getInitializer().init(this);
        AppComponent.builder().application(this).build().injectApp(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }
}
