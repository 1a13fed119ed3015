/*
 * Part of the Realm stand-in (see Realm): the settings made by its Builder; the name picks the
 * store.
 */
package io.realm;

import android.content.Context;

public class RealmConfiguration {
    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    /**
     * The configuration builder. The store is in memory, so the schema version and the migration
     * choice change nothing; the name picks the store.
     */
    public static class Builder {
        private String name = "default.realm";

        public Builder(Context context) {
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
