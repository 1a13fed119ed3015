/*
 * Adapts one LoginPresenter request to a RequestCallback. Start and error pass straight through.
 * On a result, its data goes to the owner's store before onSuccess, so the callback already sees
 * the stored state.
 */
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
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        callback.onError(context, error);
    }

    @Override
    public void onResult(ApiResult<Object> result) {
        // A null result still reaches store, with null data, and still counts as a success.
        owner.store(result == null ? null : result.getData());
        callback.onSuccess();
    }
}
