/*
 * Relays each Qiniu progress update, with key and percent unchanged, to the owning uploader's
 * ProgressListener; while that listener is null, updates are dropped.
 */
package com.peldetra.application.util;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressHandler implements UpProgressHandler {
    final QiniuUploader uploader;

    UploadProgressHandler(QiniuUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void progress(String key, double percent) {
        if (uploader.progressListener != null) {
            uploader.progressListener.onProgress(key, percent);
        }
    }
}
