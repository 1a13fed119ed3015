/*
 * Stand-in for the Qiniu upload SDK's options: extra form fields, the file's MIME type, the
 * progress handler and the cancellation signal, each optional. The stand-in computes no checksum.
 */
package com.qiniu.android.storage;

import java.util.Map;

public class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final UpProgressHandler progress;
    final UpCancellationSignal cancellation;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc, UpProgressHandler progress,
            UpCancellationSignal cancellation) {
        this.params = params;
        this.mimeType = mimeType;
        this.progress = progress;
        this.cancellation = cancellation;
    }
}
