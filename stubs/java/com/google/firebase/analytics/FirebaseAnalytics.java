// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (Firebase and its
// servers do not run here): keeps the current screen and writes each event, with its parameters
// and the screen it happened on, to the Android log instead of sending it.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private String currentScreen;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("Event ").append(name).append(" on screen ").append(currentScreen);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(", ").append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }

    /**
     * The screen class, when not given, is the activity's class, as in the real one. As the real one
     * does, a call without an activity (a pager page not yet attached) is only logged.
     */
    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (activity == null) {
            // the real one only logs this (a fragment not yet attached asks for its screen)
            Log.w(TAG, "setCurrentScreen without an activity: " + screenName);
            return;
        }
        currentScreen = screenName;
        String screenClass = screenClassOverride != null ? screenClassOverride
                : activity != null ? activity.getClass().getSimpleName() : "no activity";
        Log.i(TAG, "Screen " + screenName + " (" + screenClass + ")");
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }
}
