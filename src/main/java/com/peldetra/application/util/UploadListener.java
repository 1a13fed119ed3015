/*
 * Final upload outcome, from UploadCompleteHandler or from an upload that failed to start.
 */
package com.peldetra.application.util;

public interface UploadListener {
    void onSuccess(String key, String hash, String workId);
    void onFailure();
}
