/*
 * Stand-in for the Qiniu upload SDK's file recorder: the directory where upload records are kept.
 * The stand-in sends each file in one request, so it records nothing, but the directory must be
 * usable.
 */
package com.qiniu.android.storage.persistent;

import java.io.File;
import java.io.IOException;

public class FileRecorder {
    final File directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = new File(directory);
        this.directory.mkdirs();
        if (!this.directory.isDirectory()) {
            throw new IOException("not a directory: " + directory);
        }
    }
}
