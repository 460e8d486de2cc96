/*
 * Provides the shared RealmStorage instance as the storage initializer.
 */
package app.storage;

public class StorageProviderImpl implements StorageProvider {

    @Override
    public StorageInitializer getInitializer() {
        return (RealmStorage.getInstance());
    }

}
