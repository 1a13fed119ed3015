/*
 * Stand-in for Realm, the object store: an in-memory store of plain objects per configuration
 * name, safe to use from several threads. Objects are created inside a transaction and changed in
 * place through their setters; queries match fields by name. The static entry points give the
 * default configuration and the instance for it, which is closed after use.
 */
package io.realm;

public class Realm {
    private static volatile RealmConfiguration defaultConfiguration = new RealmConfiguration("default.realm");

    final Store store;

    Realm(Store store) {
        this.store = store;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(Store.named(defaultConfiguration.name));
    }

    /** Releases this instance; the objects stay in the store for the next instance. */
    public void close() {
    }

    public void beginTransaction() {
        store.lock.lock();
    }

    public void commitTransaction() {
        store.lock.unlock();
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<E>(store, type);
    }

    /** Creates an object of the type with its no-argument constructor and keeps it. */
    public <E> E createObject(Class<E> type) {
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
