package com.peldetra.application.interaction;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.util.UploadListener;

/**
 * Passes the uploaded file on to UserProfilePresenter.uploadPicture.
 */
class PictureUploadListener implements UploadListener {
    final PrepareUploadCallback owner;
    PictureUploadListener(PrepareUploadCallback owner){
        this.owner = owner;
    }
    @Override
    public void onFailure() {
        owner.onError(owner.owner.getContext(), new ApiError());
    }

    @Override
    public void onSuccess(String key, String hash, String id) {
         // The stored user id picks whose avatar it is. The returned id is ignored.
         owner.owner.uploadPicture(key,hash,owner.userId,owner.callback);
    }
}
