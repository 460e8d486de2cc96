// Stand-in for Realm's io.realm.RealmObject (the native Realm store does not run here):
// the base class of model classes such as app.storage.KeyValueRecord.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
