/*
 * Declares start, progress and finish callbacks, with progress as an integer.
 */
package com.peldetra.application.util;

public interface ProgressCallback {

    void onStart();

    void onProgress(int progress);

    void onFinish();
}
