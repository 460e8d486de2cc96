// Stand-in for Google Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient
// (Play services does not run here): the device's advertising id, a random UUID made on first use
// and kept in the app's private preferences, as Play services keeps one for the device.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

    private static final String PREFERENCES = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    private static final String ID_KEY = "advertisingId";

    private AdvertisingIdClient() {
    }

    /**
     * Like the real one, reads storage, so it is called off the main thread.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(ID_KEY, id).apply();
        }
        return new Info(id);
    }

    public static final class Info {

        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
