/*
 * Part of the object store stand-in (see Realm): the settings built by i; the name picks the store.
 */
package io.realm;

public class RealmConfiguration {
    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }
}
