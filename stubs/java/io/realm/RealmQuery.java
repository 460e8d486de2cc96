// Stand-in for Realm's io.realm.RealmQuery (the native Realm store does not run here): filters
// the objects of one class that a Realm keeps in memory, reading their fields by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> matching = new ArrayList<>();
        for (E object : objects) {
            if (Objects.equals(value, readField(findField(object.getClass(), fieldName), object))) {
                matching.add(object);
            }
        }
        objects = matching;
        return this;
    }

    /**
     * Returns the first matching object in the order it was stored, or null when none matches.
     */
    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    private static Field findField(Class<?> modelClass, String fieldName) {
        for (Class<?> c = modelClass; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + modelClass.getSimpleName());
    }

    static Object readField(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
