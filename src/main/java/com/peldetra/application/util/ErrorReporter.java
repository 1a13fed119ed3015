/*
 * Forwards the context and throwable to a single static reporting call.
 */
package com.peldetra.application.util;

import android.content.Context;

public class ErrorReporter {

    public static void report(Context context, Throwable throwable) {
        com.g.a.b_2.a(context, throwable);
    }
}
