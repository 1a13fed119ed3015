/*
 * Stores the profile fetched for ProfilePresenter and reports success. Start and error pass
 * straight to the RequestCallback.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class ProfileFetchCallback extends BaseLoader<UserProfile> {
    final ProfilePresenter owner;
    final RequestCallback callback;
    ProfileFetchCallback(ProfilePresenter owner, RequestCallback requestCallback){
        this.owner = owner;
        this.callback = requestCallback ;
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
            // A null result, or one without data, keeps the previous profile. After onStart, the
            // caller then gets neither onSuccess nor onError.
            if(profile!=null){

                owner.profile = profile;
                callback.onSuccess();
            }
        }
    }
}
