/*
 * KeyGenerator that QiniuUploader passes to the recorder configuration, keeping a reference to
 * that uploader.
 */
package com.peldetra.application.util;

import com.qiniu.android.storage.KeyGenerator;

class UploadHandlerAdapter implements KeyGenerator {
    final QiniuUploader uploader;

    UploadHandlerAdapter(QiniuUploader uploader) {
        this.uploader = uploader;
    }
}
