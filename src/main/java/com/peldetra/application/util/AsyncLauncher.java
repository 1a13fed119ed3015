/*
 * Starts a new CacheClearTask with the given context and callback on every call.
 */
package com.peldetra.application.util;

import android.content.Context;

public class AsyncLauncher {
    public static void launch(Context context, TaskCallback callback){
        new CacheClearTask(context,callback).execute();
    }
}
