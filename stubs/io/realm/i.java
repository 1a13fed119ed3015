/*
 * Stand-in for the outside object store's configuration builder. The store is in memory, so the
 * schema version and the migration choice change nothing; the name picks the store.
 */
package io.realm;

import android.content.Context;

public class i {
    private String name = "default.realm";

    public i(Context context) {
    }

    public i a(long schemaVersion) {
        return this;
    }

    public i a() {
        return this;
    }

    public i a(String name) {
        this.name = name;
        return this;
    }

    public RealmConfiguration b() {
        return new RealmConfiguration(name);
    }
}
