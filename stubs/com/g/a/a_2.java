/*
 * Stand-in for the outside analytics and error-reporting service's global switch; there is no
 * service here, so it only logs.
 */
package com.g.a;

import android.util.Log;

public class a_2 {
    public static void a(boolean enabled) {
        Log.i("analytics", "enabled: " + enabled);
    }
}
