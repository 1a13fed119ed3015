/*
 * Takes the profile returned after an update, stores it on ProfilePresenter, and reports success.
 * Errors pass straight through.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class ProfileUpdateCallback extends BaseLoader<UserProfile> {
    final ProfilePresenter owner;
    final RequestCallback callback;

    ProfileUpdateCallback(ProfilePresenter owner,RequestCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * No onStart is sent to the caller, unlike in the fetch callback; only the outcome is
     * reported.
     */
    @Override
    public void onStart(){

    }

    @Override
    public void onError(Context context, ApiError error) {
        callback.onError(context,error);
    }

    @Override
    public void onResult(ApiResult<UserProfile> result) {
        if(result!=null){
            UserProfile profile = result.getData();
            // Without returned data, the old profile stays and no callback fires.
            if(profile!=null){

                owner.profile = profile;
                callback.onSuccess();
            }
        }
    }

}
