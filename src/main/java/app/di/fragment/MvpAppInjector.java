/*
 * Injects MvpApp; its Builder takes the application and then builds the injector.
 */
package app.di.fragment;

import com.pelvotro.fepblue.application.MvpApp;

public interface MvpAppInjector {
    void injectApp(MvpApp app);

    interface Builder {
        Builder application(MvpApp application);
        MvpAppInjector build();
    }
}
