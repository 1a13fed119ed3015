/*
 * Request body with a single hash string. Nothing here computes or validates it.
 */
package com.peldetra.application.Data.Entity.RequestBody;

public class NotifyPictureUploaded {
    String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
