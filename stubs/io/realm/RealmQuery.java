/*
 * Stand-in for Realm's query: equality conditions on named fields (a field or
 * its getter), all of which must hold.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Results are a copy taken when findAll runs, unlike Realm, whose results update live. An unknown
 * field name throws only while an object is being matched, so it never throws on an empty store,
 * where Realm throws at equalTo.
 */
public class RealmQuery<E> {
    private final Store store;
    private final Class<E> type;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Store store, Class<E> type) {
        this.store = store;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return where(field, value);
    }

    public RealmResults<E> findAll() {
        List<E> matched = new ArrayList<>();
        for (E object : store.all(type)) {
            if (matches(object)) {
                matched.add(object);
            }
        }
        return new RealmResults<E>(store, matched);
    }

    /** The first match, or null. */
    public E findFirst() {
        for (E object : store.all(type)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private RealmQuery<E> where(String field, Object value) {
        fields.add(field);
        values.add(value);
        return this;
    }

    private boolean matches(E object) {
        for (int index = 0; index < fields.size(); index++) {
            Object actual = value(object, fields.get(index));
            Object expected = values.get(index);
            boolean equal = actual instanceof Number && expected instanceof Number
                    ? ((Number) actual).doubleValue() == ((Number) expected).doubleValue()
                    : Objects.equals(actual, expected);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    private static Object value(Object object, String name) {
        try {
            for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        field.setAccessible(true);
                        return field.get(object);
                    }
                }
            }
            String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method method : object.getClass().getMethods()) {
                if (method.getParameterCount() == 0
                        && (method.getName().equals("get" + suffix) || method.getName().equals("is" + suffix))) {
                    return method.invoke(object);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no field " + name + " in " + object.getClass().getName());
    }
}
