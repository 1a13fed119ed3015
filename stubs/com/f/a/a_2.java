/*
 * Stand-in for an outside library's start-up call, made once from the application's onCreate;
 * the library is not here, so there is nothing to start.
 */
package com.f.a;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}
