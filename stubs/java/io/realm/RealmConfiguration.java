// Stand-in for Realm's io.realm.RealmConfiguration and its Builder (the native Realm store does
// not run here): names a store by the file a real one would use (the app's files directory and
// the name); Realm keeps the objects of each such store in memory.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The store lives in memory for the life of the process, so it never holds objects of an
         * older schema: there is nothing to version.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * See schemaVersion: no stored schema ever needs a migration.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.getFilesDir(), name).getAbsolutePath());
        }
    }
}
