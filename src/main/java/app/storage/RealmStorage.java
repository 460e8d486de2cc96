package app.storage;

import android.content.Context;

import io.realm.b0;
import io.realm.u;

import app.logging.FepLog;

import java.security.SecureRandom;

public class RealmStorage implements StorageInitializer {

    private static volatile RealmStorage instance = null;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static RealmStorage getInstance() {

        if (RealmStorage.instance == null) {
            RealmStorage.instance = new RealmStorage();
        }

        return (RealmStorage.instance);
    }

    @Override
    public void init(final Context context) {

        FepLog.logDebug("--> RealmDAO.init(): getFilesDir(): " + context.getFilesDir());

        // Random key is generated but not applied to the configuration.
        byte[] key = new byte[64];
        new SecureRandom().nextBytes(key);

        u.l0(context);

        u.o0(new b0().d("fepblue.realm").b()
                .e(0)
                .a());

    }

    /**
     * Returns "" when no record matches pk. The resource from u.i0() is closed when the try block
     * exits.
     */
    public String readValue(String pk) {
        String result;
        try(u realm = u.i0()) {
            final KeyValueRecord record = realm.p0(KeyValueRecord.class)
                .c("key", pk)
                .g();
            result = (record != null) ? record.getValue() : "";
        }
        return result;
    }

    /**
     * Each call builds a fresh record from pk and value, and closes the resource when the block
     * exits.
     */
    public void writeValue(String pk, String value) {
        try(u realm = u.i0()) {
            KeyValueRecord r = new KeyValueRecord(pk, value);
            realm.g0(realm1 -> realm1.n0(r));
        }
    }

}
