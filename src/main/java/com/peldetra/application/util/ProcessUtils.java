package com.peldetra.application.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Finds the name of a process of this app.
 */
public class ProcessUtils {
    /**
     * Null when no running process of this app has the given pid.
     */
    public static String getProcessName(Context context, int pid) {
        // getSystemService may return null, hence the check below.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        // The first process with a matching pid wins.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
