// Stand-in for Realm's io.realm.annotations.PrimaryKey (the native Realm store does not run here):
// marks the field that identifies an object, so that Realm.insertOrUpdate replaces the object with
// the same key instead of adding another one.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
