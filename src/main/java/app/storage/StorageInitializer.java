/*
 * Setup hook that needs an Android Context; RealmStorage implements it to configure Realm.
 */
package app.storage;

import android.content.Context;

public interface StorageInitializer {

    void init(Context context);

}
