// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (Firebase and its servers do
// not run here): hands out a token for this installation of the app, made at random on first use
// and kept in the app's private preferences, so it stays the same until the app is reinstalled
// or its data cleared.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid.FirebaseInstanceId";

    private static final String TOKEN_KEY = "token";

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = getOrCreateToken();
        return Tasks.forResult(() -> token);
    }

    /**
     * The real one is bound to the application by Firebase's start-up provider; this one asks the
     * running process for its application.
     */
    private synchronized String getOrCreateToken() {
        Context context = ActivityThread.currentApplication();
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN_KEY, null);
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            preferences.edit().putString(TOKEN_KEY, token).apply();
        }
        return token;
    }
}
