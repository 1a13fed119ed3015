/*
 * Gets the Boolean result that CacheClearTask delivers on the UI thread.
 */
package com.peldetra.application.util;

public interface TaskCallback {
    void onResult(Boolean result);
}
