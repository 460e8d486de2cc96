package vault.core.store.keys.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;

/**
 * The install's own secret key: a random 256-bit AES key made on first use and kept in the app's
 * private preferences, so it stays the same until the app is removed.
 */
public final class KeyProvider {

    private static final String KEY = "key";

    private final SharedPreferences prefs;

    private KeyProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static KeyProvider getInstance(Context context, String packageName) {
        return new KeyProvider(context.getSharedPreferences(packageName + ".keys", Context.MODE_PRIVATE));
    }

    /**
     * The key as Base64 text.
     *
     * @throws IOException when a new key could not be saved
     */
    public String getKey() throws GeneralSecurityException, IOException {
        String key = prefs.getString(KEY, null);
        if (key == null) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            key = Base64.encodeToString(keyGenerator.generateKey().getEncoded(), Base64.NO_WRAP);
            if (!prefs.edit().putString(KEY, key).commit()) {
                throw new IOException("The key could not be saved");
            }
        }
        return key;
    }
}
