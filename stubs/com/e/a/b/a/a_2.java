/*
 * Stand-in for the uploader's file recorder: the directory where upload records are kept. The
 * stand-in sends each file in one request, so it records nothing, but the directory must be usable.
 */
package com.e.a.b.a;

import java.io.File;
import java.io.IOException;

public class a_2 {
    final File directory;

    public a_2(String directory) throws IOException {
        this.directory = new File(directory);
        this.directory.mkdirs();
        if (!this.directory.isDirectory()) {
            throw new IOException("not a directory: " + directory);
        }
    }
}
