package com.pelvotro.fepblue.application;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.member.state.AppSession;

import java.util.Locale;

/**
 * Hands events and screens to Firebase Analytics. With the test screen's analytics toggle on, each
 * one is also shown in a toast.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public static void logEvent(String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(MvpApp.getInstance()).logEvent(eventName, params);
        showIfEnabled("Event: " + eventName + (params != null ? " " + params : ""));
    }

    public static void logEventWithParams(String eventName, Bundle params) {
        logEvent(eventName, params);
    }

    public static void setCurrentScreen(Activity activity, String screenName) {
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null);
        showIfEnabled("Screen: " + screenName);
    }

    /**
     * "Domestic Partner" or "DOMESTIC_PARTNER" gives "domesticPartner".
     */
    public static String toCamelCase(String text) {
        StringBuilder camelCase = new StringBuilder();
        for (String word : text.trim().toLowerCase(Locale.US).split("[\\s_-]+")) {
            if (camelCase.length() == 0 || word.isEmpty()) {
                camelCase.append(word);
            } else {
                camelCase.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return camelCase.toString();
    }

    /**
     * Events are also logged from background threads, so the toast is posted to the main thread.
     */
    private static void showIfEnabled(String text) {
        if (AppSession.isShowAnalytics()) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MvpApp.getInstance(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
