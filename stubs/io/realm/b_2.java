/*
 * Stand-in for the outside object store's static entry points: the default configuration and the
 * instance for it, which is closed after use.
 */
package io.realm;

public abstract class b_2 {
    private static volatile RealmConfiguration defaultConfiguration = new RealmConfiguration("default.realm");

    public static void a(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm b() {
        return new Realm(Store.named(defaultConfiguration.name));
    }

    /** Releases this instance; the objects stay in the store for the next instance. */
    public void close() {
    }
}
