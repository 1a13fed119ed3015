/*
 * Finishes a logout for ProfilePresenter. Once the server answers, the stored login is cleared
 * from UserPrefs and success is reported. Start and error pass straight through.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.util.UserPrefs;

class ProfileClearCallback extends BaseLoader {
    final ProfilePresenter owner;
    final RequestCallback callback;
    ProfileClearCallback(ProfilePresenter owner,RequestCallback callback){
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
    public void onResult(ApiResult result) {
        // The login is cleared before onSuccess, so the caller already sees the logged-out state
        // when it reacts. On error, the stored login stays.
        UserPrefs.clearLogin();
        callback.onSuccess();
    }
}
