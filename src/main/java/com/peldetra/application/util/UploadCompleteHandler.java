/*
 * Turns the completion callback of a Qiniu upload into UploadListener calls for the QiniuUploader
 * that started it. Success reports the caller's fileKey, the returned hash and the uploader's
 * workId; without a listener, the outcome is dropped.
 */
package com.peldetra.application.util;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCompleteHandler implements UpCompletionHandler {
    final QiniuUploader uploader;
    final String fileKey;

    UploadCompleteHandler(QiniuUploader uploader, String fileKey) {
        this.uploader = uploader;
        this.fileKey = fileKey;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // The key and the full response are logged at verbose level under one tag.
        Log.v("qiniu_upload", "key: " + key);
        Log.v("qiniu_upload", "response: " + response);

        try {
            // A null response means failure; so does a response missing "hash" or "key", which
            // throws JSONException.
            if (response == null) {
                if (uploader.listener != null) {
                    uploader.listener.onFailure();
                }
            } else {
                String hash = response.getString("hash");
                String resKey = response.getString("key");

                if (uploader.listener != null) {
                    // fileKey comes from the upload call, so callers match results by their own
                    // key rather than by the storage key.
                    uploader.listener.onSuccess(fileKey, hash, uploader.workId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (uploader.listener != null) {
                uploader.listener.onFailure();
            }
        }
    }
}
