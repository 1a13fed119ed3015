/*
 * Stand-in for the outside object store: an in-memory store of plain objects per configuration
 * name, safe to use from several threads. Objects are created inside a transaction and changed in
 * place through their setters; queries match fields by name.
 */
package io.realm;

public class Realm extends b_2 {
    final Store store;

    Realm(Store store) {
        this.store = store;
    }

    public static Realm getDefaultInstance() {
        return b();
    }

    /** Begins a transaction. */
    public void c() {
        store.lock.lock();
    }

    /** Commits the transaction. */
    public void d() {
        store.lock.unlock();
    }

    public <E> RealmQuery<E> c(Class<E> type) {
        return new RealmQuery<E>(store, type);
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return c(type);
    }

    /** Creates an object of the type with its no-argument constructor and keeps it. */
    public <E> E b(Class<E> type) {
        try {
            java.lang.reflect.Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            store.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
    }
}
