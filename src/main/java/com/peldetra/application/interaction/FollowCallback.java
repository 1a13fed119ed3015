/*
 * Reports the outcome of a follow request from UserProfilePresenter. Start and error pass straight
 * to the RequestCallback, and any result counts as success because nothing in the answer is read.
 * It extends the raw BaseLoader type, so the result carries no typed data.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class FollowCallback extends BaseLoader {
    final UserProfilePresenter owner;
    final RequestCallback callback;
    FollowCallback(UserProfilePresenter owner,RequestCallback callback){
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

        callback.onSuccess();
    }
}
