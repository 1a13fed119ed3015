package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

/**
 * Hands each answer of LoginPresenter's calls to it, then tells the presenter's callback.
 */
class LoginResultLoader extends BaseLoader<Object> {
    final LoginPresenter owner;
    final RequestCallback callback;

    LoginResultLoader(LoginPresenter owner, RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void initialize() {
        callback.onStart();
    }

    @Override
    public void loadContent(Context context, ApiError error) {
        callback.onError(context, error);
    }

    @Override
    public void loadData(ApiResult<Object> result) {
        owner.store(result == null ? null : result.getData());
        callback.onSuccess();
    }
}
