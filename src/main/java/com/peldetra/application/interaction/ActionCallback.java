/*
 * Adapts a request whose answer carries no needed data to a RequestCallback. Start and error pass
 * straight through, and any result, even a null one, is reported as success. The RegisterPresenter
 * owner is stored but not read in this class.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class ActionCallback extends BaseLoader<Object> {
    final RegisterPresenter owner;
    final RequestCallback callback;
    ActionCallback(RegisterPresenter owner,RequestCallback callback){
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
    public void onResult(ApiResult<Object> result) {
        callback.onSuccess();
    }
}
