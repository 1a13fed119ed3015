/*
 * Links the file upload back into registration. A failure goes to AvatarUploadCallback.onError
 * with an empty ApiError. Success calls signUp with the uploaded key and hash, and the returned id
 * is dropped.
 */
package com.peldetra.application.interaction;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.util.UploadListener;

class AvatarUploadListener implements UploadListener {
    final AvatarUploadCallback callback;
    AvatarUploadListener(AvatarUploadCallback owner){
        this.callback = owner;
    }
    @Override
    public void onFailure() {
        callback.onError(callback.owner.getContext(), new ApiError());
    }

    @Override
    public void onSuccess(String key, String hash, String id) {
        callback.owner.signUp(true,key,hash);
    }
}
