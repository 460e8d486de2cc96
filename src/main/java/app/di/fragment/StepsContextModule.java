/*
 * Provides the MvpApp instance itself as the Context, not an activity.
 */
package app.di.fragment;

import android.content.Context;

import com.pelvotro.fepblue.application.MvpApp;

public class StepsContextModule {
    public StepsContextModule() {
    }

    Context provideContext(MvpApp application) {
        return application;
    }
}
