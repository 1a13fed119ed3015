/*
 * Receives each upload's progress for its key through UploadProgressHandler.
 */
package com.peldetra.application.util;

public interface ProgressListener {
    void onProgress(String key, double percent);
}
