/*
 * Reports one file upload's outcome back to the publish flow. A failure goes to the publish
 * ProgressCallback. A success makes the owning WorkInteraction notify the server of the uploaded
 * key and hash.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.util.UploadListener;

class UploadCompleteListener implements UploadListener {

    final PublishContentCallback publishCallback;

    UploadCompleteListener(PublishContentCallback callback) {
        publishCallback = callback;
    }

    @Override
    public void onFailure() {
        publishCallback.callback.onFailure();
    }

    @Override
    public void onSuccess(String key, String hash, String workId) {
        publishCallback.owner.notifyPictureUploaded(workId, key, hash);
    }
}
