package com.pelvotro.fepblue.testing;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a device Retrofit finds Android and hands a call's answer to its callback on the main thread;
 * on the JVM it finds no Android and answers on the network thread. This gives it the main thread
 * as on Android, for every test (robolectric.properties).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitOnAndroid {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
