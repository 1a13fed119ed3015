/*
 * Compresses an image to a temporary JPEG and uploads it to Qiniu storage, reporting through
 * handler objects that read this uploader's listener, progressListener and workId fields.
 * UploadBuilder normally creates it. The no-argument constructor leaves every field null, so
 * nothing is recorded or reported.
 */
package com.peldetra.application.util;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QiniuUploader {

    String recordPath;
    String workId;
    ProgressListener progressListener;
    UploadListener listener;

    public QiniuUploader() {}

    public QiniuUploader(String recordPath, String workId, UploadListener listener, ProgressListener progressListener) {
        this.recordPath = recordPath;
        this.workId = workId;
        this.progressListener = progressListener;
        this.listener = listener;
    }

    public void upload(String sourcePath, String key, String token, String fileKey) {
        FileRecorder recorder = null;

        try {
            // Without a record path no FileRecorder exists, so an interrupted upload cannot resume
            // from a saved record.
            if (recordPath != null) { // 自定义 path
                recorder = new FileRecorder(recordPath);
            }
            KeyGenerator keyGen = new UploadHandlerAdapter(this);

            Configuration.Builder configBuilder = new Configuration.Builder();
            // Files above 512 KB are sent in 256 KB chunks, with a 10 second connect timeout and a
            // 60 second response timeout. The second recorder call also supplies the key
            // generator.
            Configuration config = configBuilder.chunkSize(256 * 1024)
                    .putThreshhold(512 * 1024)
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .recorder(recorder)
                    .recorder(recorder, keyGen)
                    .build();

            UploadManager manager = new UploadManager(config);
            File compressed = File.createTempFile("upload", ".jpg");
            FileOutputStream out = new FileOutputStream(compressed);
            out.write(ImageCompressor.compressImage(sourcePath));
            out.close();
            // fileKey, not the storage key, is what UploadCompleteHandler later reports to
            // onSuccess.
            manager.put(compressed.getAbsolutePath(), key, token,
                    new UploadCompleteHandler(this, fileKey),
                    new UploadOptions( null, null, false,
                            new UploadProgressHandler(this),
                            null)
            );
        } catch (IOException e) {
            // The upload never starts, so the listener hears of it as a failed upload.
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure();
            }
        }
    }


}
