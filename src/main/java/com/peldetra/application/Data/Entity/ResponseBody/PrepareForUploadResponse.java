/*
 * Wraps an array of UploadFile entries. getFiles returns the same array reference that setFiles
 * stored.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.UploadFile;

public class PrepareForUploadResponse {
    UploadFile[] files;

    public UploadFile[] getFiles() {
        return files;
    }

    public void setFiles(UploadFile[] files) {
        this.files = files;
    }
}
