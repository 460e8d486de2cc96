// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase and its
// servers do not run here): serves the in-app defaults, read from an XML resource of
// <entry><key>..</key><value>..</value></entry> elements. In place of the Remote Config server, a
// fetch reads the values the server would hold from the JSON object (key to value) in the file
// that the system property remoteconfig.data names; with no property or no file it brings nothing.
// activateFetched puts the fetched values in force over the defaults and keeps them in the app's
// private preferences, as the real one keeps them in the app's files, until the next activation.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";

    private static final String DATA_PROPERTY = "remoteconfig.data";

    private static final String PREFERENCES = "com.google.firebase.remoteconfig.FirebaseRemoteConfig";

    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private Map<String, String> fetched;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return () -> settings;
    }

    /**
     * Replaces the defaults with the entries of the XML resource. A resource that cannot be read
     * is logged, and the entries read before the failure are kept. The real one reads the
     * resource through the application Firebase's start-up provider binds it to; this one asks the
     * running process for its application.
     */
    public void setDefaults(int resourceId) {
        Context context = ActivityThread.currentApplication();
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String element = null;
            String key = null;
            String value = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                    if ("entry".equals(element)) {
                        key = null;
                        value = "";
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(element)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(element)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value);
                    }
                    element = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Could not read the defaults resource " + resourceId, e);
        }
        defaults.clear();
        defaults.putAll(read);
    }

    /**
     * Completes at once with the values read from the file remoteconfig.data names, or with none
     * when the property is unset or the file missing. A file that cannot be read is logged and
     * brings nothing.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetched = null;
        String path = System.getProperty(DATA_PROPERTY);
        if (path != null && Files.isRegularFile(Path.of(path))) {
            try (Reader reader = Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)) {
                fetched = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            } catch (IOException e) {
                Log.e(TAG, "Could not read the Remote Config values in " + path, e);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Puts the values of the last fetch in force in place of those activated before, and returns
     * whether there were any to activate.
     */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        SharedPreferences.Editor editor = activated().edit().clear();
        fetched.forEach(editor::putString);
        editor.apply();
        fetched = null;
        return true;
    }

    public String getString(String key) {
        String value = activated().getString(key, defaults.get(key));
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        return TRUE_VALUES.contains(getString(key).toLowerCase(Locale.ROOT));
    }

    private static SharedPreferences activated() {
        return ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
