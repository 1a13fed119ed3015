package com.peldetra.application.Presentation.Framework;

/**
 * Progress of a publish upload, as a fraction from 0 to 1.
 */
public interface ProgressCallback {
    void onProgress(double progress);

    /**
     * Carries no cause; the callback only learns that the upload failed.
     */
    void onFailure();
}
