package com.peldetra.application.util;

import com.e.a.b.h;

/**
 * Holds the uploader and supplies the key generator passed to the upload config.
 */
class UploadHandlerAdapter implements h {
    final QiniuUploader uploader;

    UploadHandlerAdapter(QiniuUploader uploader) {
        this.uploader = uploader;
    }
}
