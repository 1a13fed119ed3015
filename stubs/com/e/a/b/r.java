/*
 * Stand-in for the uploader's options: extra form fields, the file's MIME type, the progress
 * handler and the cancellation signal, each optional. The stand-in computes no checksum.
 */
package com.e.a.b;

import java.util.Map;

public class r {
    final Map<String, String> params;
    final String mimeType;
    final l progress;
    final Cancellation cancellation;

    public r(Map<String, String> params, String mimeType, boolean checkCrc, l progress, Cancellation cancellation) {
        this.params = params;
        this.mimeType = mimeType;
        this.progress = progress;
        this.cancellation = cancellation;
    }
}
