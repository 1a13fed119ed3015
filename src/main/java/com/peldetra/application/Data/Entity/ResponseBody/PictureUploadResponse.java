/*
 * Holds one download URL string, which its two accessors store and return unchanged.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

public class PictureUploadResponse {
    String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
