/*
 * Stores a profile fetched for UserProfilePresenter and reports success. Its largest avatar URL
 * and its header photo URL are copied into separate presenter fields.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class UserProfileCallback extends BaseLoader<UserProfile> {
    final UserProfilePresenter owner;
    final RequestCallback callback;
    UserProfileCallback(UserProfilePresenter owner,RequestCallback callback){
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onStart(){
        callback.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        callback.onError(context,error);
    }

    @Override
    public void onResult(ApiResult<UserProfile> result) {
        if(result!=null){
            UserProfile profile = result.getData();
            // With a null result or no data, nothing is stored and no callback fires.
            if(profile!=null){
                // PictureUploadCallback also writes avatarUrl after an avatar change, so whichever
                // answer arrives last sets the value.
                owner.avatarUrl = profile.getMaxAvatarUrl();
                owner.headerUrl = profile.getHeaderPhotoUrl();
                owner.profile = profile;
                callback.onSuccess();
            }
        }
    }
}
