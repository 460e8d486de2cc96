// Stand-in for Google Play services' com.google.android.gms.security.ProviderInstaller (Play
// services does not run here): the real one installs Play services' up-to-date TLS provider;
// without Play services the platform's own providers serve TLS, so the install checks that they
// do and tells the listener, on the main thread, whether it succeeded.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class ProviderInstaller {

    /** Play services' error code for a failure the user cannot resolve. */
    private static final int INTERNAL_ERROR = 8;

    private ProviderInstaller() {
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                SSLContext.getInstance("TLS");
                listener.onProviderInstalled();
            } catch (NoSuchAlgorithmException e) {
                listener.onProviderInstallFailed(INTERNAL_ERROR, null);
            }
        });
    }

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }
}
