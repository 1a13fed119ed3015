package com.peldetra.application.util;

import com.e.a.b.l;

/**
 * Forwards progress to the uploader's progress listener when one is set.
 */
class UploadProgressHandler implements l {
    final QiniuUploader uploader;

    UploadProgressHandler(QiniuUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void a(String key, double percent) {
        if (uploader.progressListener != null) {
            uploader.progressListener.onProgress(key, percent);
        }
    }
}
