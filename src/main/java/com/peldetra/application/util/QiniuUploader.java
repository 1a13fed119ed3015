package com.peldetra.application.util;

import com.e.a.b.a.a_2;
import com.e.a.b.c_2;
import com.e.a.b.h;
import com.e.a.b.n;
import com.e.a.b.r;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Uploads a compressed copy of a local file, reporting completion and progress to optional
 * listeners.
 */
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

    public void upload(String sourcePath, String token, String key, String fileKey) {
        a_2 recorder = null;

        try {
            // Without a record path the recorder stays null and is passed to the config as null.
            if (recordPath != null) { // 自定义 path
                recorder = new a_2(recordPath);
            }
            h keyGen = new UploadHandlerAdapter(this);

            c_2 configBuilder = new c_2();
            // Sizes here work out as 256 * 1024 = 262144 and 512 * 1024 = 524288.
            com.e.a.b.a_2 config = configBuilder.a(256 * 1024)
                    .b(512 * 1024)
                    .c(10)
                    .d(60)
                    .a(recorder)
                    .a(recorder, keyGen)
                    .a();

            n manager = new n(config);
            // The compressed file is what gets uploaded, not sourcePath itself.
            File compressed = File.createTempFile("upload", ".jpg");
            FileOutputStream out = new FileOutputStream(compressed);
            out.write(ImageCompressor.compressImage(sourcePath));
            out.close();
            manager.a(compressed.getAbsolutePath(), token, key,
                    new UploadCompleteHandler(this, fileKey),
                    new r( null, null, false,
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
