// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase and its
// servers do not run here): keeps the latest log messages and, for each recorded exception, writes
// a report of the exception and those messages to the Android log instead of sending it.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    /** How many of the latest messages go with a report. */
    private static final int KEPT_MESSAGES = 64;

    private static FirebaseCrashlytics instance;

    private final Deque<String> messages = new ArrayDeque<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void log(String message) {
        if (messages.size() == KEPT_MESSAGES) {
            messages.removeFirst();
        }
        messages.addLast(String.valueOf(message));
    }

    public synchronized void recordException(Throwable throwable) {
        StringBuilder report = new StringBuilder("Non-fatal exception; latest messages:");
        for (String message : messages) {
            report.append('\n').append(message);
        }
        Log.w(TAG, report.toString(), throwable);
    }
}
