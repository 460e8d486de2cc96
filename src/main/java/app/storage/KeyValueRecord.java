/*
 * Realm-persisted string pair used by RealmStorage; key is the primary key, so a write for an
 * existing key replaces that record.
 */
package app.storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class KeyValueRecord extends RealmObject {

    @PrimaryKey
    private String key;

    private String value;

    /**
     * Realm needs a public no-argument constructor; both fields start as empty strings.
     */
    public KeyValueRecord() {
        this("","");
    }

    public KeyValueRecord(String pk, String value) {
        setKey(pk);
        setValue(value);
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
