package com.peldetra.application.Data.Entity.RequestBody;

/**
 * Request body naming an uploaded file by id and hash.
 */
public class PictureUpload {
    /**
     * Both are plain strings; nothing here checks the hash against the id.
     */
    String id;
    String hash;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
