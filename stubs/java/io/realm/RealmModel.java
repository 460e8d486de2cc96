// Stand-in for Realm's io.realm.RealmModel (the native Realm store does not run here):
// the marker type of the objects a Realm keeps.
package io.realm;

public interface RealmModel {
}
