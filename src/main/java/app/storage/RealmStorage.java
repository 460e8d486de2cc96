/*
 * Persists string values by key in a Realm database, serving both as the storage initializer and
 * as the lazily created shared store behind StorageAccess. init must run before readValue or
 * writeValue, because both open Realm.getDefaultInstance(), which uses the default configuration
 * that init sets.
 */
package app.storage;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import app.logging.FepLog;

import java.security.SecureRandom;

public class RealmStorage implements StorageInitializer {

    private static volatile RealmStorage instance = null;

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

        Realm.init(context);

        // deleteRealmIfMigrationNeeded makes Realm delete the stored file rather than migrate when
        // the declared schema no longer matches, so schema changes wipe every saved value.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("fepblue.realm").deleteRealmIfMigrationNeeded()
                .schemaVersion(0)
                .build());

    }

    /**
     * Returns "" when no record matches pk. The resource from Realm.getDefaultInstance() is closed when the try block
     * exits.
     */
    public String readValue(String pk) {
        String result;
        try(Realm realm = Realm.getDefaultInstance()) {
            final KeyValueRecord record = realm.where(KeyValueRecord.class)
                .equalTo("key", pk)
                .findFirst();
            result = (record != null) ? record.getValue() : "";
        }
        return result;
    }

    public void writeValue(String pk, String value) {
        try(Realm realm = Realm.getDefaultInstance()) {
            KeyValueRecord r = new KeyValueRecord(pk, value);
            // insertOrUpdate matches on the primary key, so writing an existing key replaces its
            // value; the transaction commits before the try block closes the instance.
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(r));
        }
    }

}
