/*
 * Both methods share schema version 1 and deleteRealmIfMigrationNeeded, so a schema change erases
 * the stored data instead of migrating it. Each call replaces the default configuration that later
 * Realm.getDefaultInstance calls use; initDefaultRealm fixes the name, and initRealm takes the
 * caller's.
 */
package com.peldetra.application.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Creates a Realm configuration under a given name and passes it to Realm.setDefaultConfiguration.
 */
public class RealmHelper {

    public static void initDefaultRealm(Context context) {
        RealmConfiguration.Builder configBuilder = buildRealmConfiguration(context);
        configBuilder.name("Default1");
        Realm.setDefaultConfiguration(configBuilder.build());
    }

    public static void initRealm(Context context, String realmName) {
        RealmConfiguration.Builder configBuilder;
        configBuilder = buildRealmConfiguration(context);
        configBuilder.name(realmName);
        Realm.setDefaultConfiguration(configBuilder.build());
    }

    private static RealmConfiguration.Builder buildRealmConfiguration(Context context) {
        return new RealmConfiguration.Builder(context).schemaVersion(1).deleteRealmIfMigrationNeeded();
    }
}
