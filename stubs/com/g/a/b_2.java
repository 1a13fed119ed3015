/*
 * Stand-in for the outside analytics and error-reporting service's agent; there is no service
 * here, so sign-ins and errors are only logged.
 */
package com.g.a;

import android.content.Context;
import android.util.Log;

public class b_2 {
    public static void a(String userId) {
        Log.i("analytics", "sign-in: " + userId);
    }

    public static void a(Context context, Throwable error) {
        Log.w("analytics", "error reported", error);
    }
}
