/*
 * Static shortcuts that forward reads and writes to the shared RealmStorage instance.
 */
package app.storage;

public abstract class StorageAccess {

    public static String readValue(String pk) {
        return (RealmStorage.getInstance().readValue(pk));
    }

    public static void writeValue(String pk, String value) {
        RealmStorage.getInstance().writeValue(pk, value);
    }

}
