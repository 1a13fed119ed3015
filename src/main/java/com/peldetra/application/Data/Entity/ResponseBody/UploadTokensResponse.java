/*
 * Wraps an array of upload token strings. The getter returns the exact array the setter stored.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

public class UploadTokensResponse {
    String[] uploadTokens;

    public String[] getUploadTokens() {
        return uploadTokens;
    }

    public void setUploadTokens(String[] uploadTokens) {
        this.uploadTokens = uploadTokens;
    }
}
