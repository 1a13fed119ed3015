/*
 * Collects upload settings through chained setters, then build validates them and creates a
 * QiniuUploader with the same values. asBuilder and every setter return this, so all chained calls
 * share one builder.
 */
package com.peldetra.application.util;

public class UploadBuilder {

    String recordPath;
    String workId;
    boolean hasWorkId = false;
    UploadListener listener;
    ProgressListener progressListener;

    private void validate() {
        // Validate record path
        if (recordPath == null) {
            recordPath = null;
        }

        // Validate workId
        if (hasWorkId) {
            // Calling setWorkId, even with null, marks the upload as needing a work id, so build
            // then throws IllegalArgumentException; never calling it allows a null id.
            if (workId == null) {
                throw new IllegalArgumentException("Multiple Upload No WorkId");
            }
        } else {
            if (workId == null) {
                workId = null;
            }
        }

        // Validate listener
        if (listener == null) {
            listener = null;
        }

        if (progressListener == null) {
            progressListener = null;
        }
    }

    /**
     * Each build creates a new uploader, but repeated builds share the same listener objects.
     */
    public QiniuUploader build() {
        validate();
        return new QiniuUploader(recordPath, workId, listener, progressListener);
    }

    public UploadBuilder asBuilder() {
        return this;
    }

    public UploadBuilder setWorkId(String workId) {
        this.hasWorkId = true;
        this.workId = workId;
        return this;
    }

    public UploadBuilder setListener(UploadListener listener) {
        this.listener = listener;
        return this;
    }

    public UploadBuilder setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }
}
