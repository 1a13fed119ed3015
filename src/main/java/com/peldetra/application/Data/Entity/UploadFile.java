package com.peldetra.application.Data.Entity;

/**
 * Upload slot: the file id the server knows it by, and the key and token the uploader needs.
 */
public class UploadFile {
    /**
     * Each field is set on its own; nothing ties the key or token to this id.
     */
    String id;
    String key;
    String uploadToken;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
