// Stand-in for Realm's io.realm.Realm (the native Realm store does not run here): keeps the
// objects of each configuration in memory, by class, for the life of the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {

    /** Objects by class, for each configuration path. */
    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();

    private static File filesDir;

    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmModel>> store;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, List<RealmModel>> existing = STORES.get(configuration.getPath());
            if (existing == null) {
                existing = new HashMap<>();
                STORES.put(configuration.getPath(), existing);
            }
            this.store = existing;
        }
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = Objects.requireNonNull(configuration);
    }

    static synchronized File getFilesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return filesDir;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> modelClass) {
        List<E> objects = new ArrayList<>();
        synchronized (store) {
            List<RealmModel> stored = store.get(modelClass);
            if (stored != null) {
                for (RealmModel object : stored) {
                    objects.add(modelClass.cast(object));
                }
            }
        }
        return new RealmQuery<>(objects);
    }

    /**
     * Runs the transaction while no other transaction or query of this store runs.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /**
     * Adds the object; if its class has a @PrimaryKey field, an object with the same key is
     * replaced in its place.
     */
    public void insertOrUpdate(RealmModel object) {
        synchronized (store) {
            List<RealmModel> objects = store.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(object.getClass(), objects);
            }
            Field primaryKey = findPrimaryKey(object.getClass());
            if (primaryKey != null) {
                Object key = RealmQuery.readField(primaryKey, object);
                for (int i = 0; i < objects.size(); i++) {
                    if (Objects.equals(key, RealmQuery.readField(primaryKey, objects.get(i)))) {
                        objects.set(i, object);
                        return;
                    }
                }
            }
            objects.add(object);
        }
    }

    private static Field findPrimaryKey(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Nothing to release: the objects stay in the store for the next instance.
     */
    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
