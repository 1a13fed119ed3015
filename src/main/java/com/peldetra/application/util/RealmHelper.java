package com.peldetra.application.util;

import android.content.Context;

import io.realm.b_2;
import io.realm.i;

/**
 * Creates a Realm configuration under a given name and passes it to b_2.a.
 */
public class RealmHelper {

    public static void initDefaultRealm(Context context) {
        i configBuilder = buildRealmConfiguration(context);
        // Always uses the fixed name "Default1".
        configBuilder.a("Default1");
        b_2.a(configBuilder.b());
    }

    public static void initRealm(Context context, String realmName) {
        i configBuilder;
        configBuilder = buildRealmConfiguration(context);
        configBuilder.a(realmName);
        b_2.a(configBuilder.b());
    }

    private static i buildRealmConfiguration(Context context) {
        return new i(context).a(1).a();
    }
}
