package com.peldetra.application.base;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;

/**
 * Loader with guarded variants of onError and onResult.
 */
public abstract class BaseLoader<T> {
    private boolean loaded = false;

    public abstract void onStart();
    public abstract void onError(Context context, ApiError error);
    public abstract void onResult(ApiResult<T> result);

    public void onErrorOnce(Context context, ApiError error) {
        // The first result, an error or data, is the only one passed on.
        if(!loaded) {
            loaded = true;
            onError(context, error);
        }
    }

    public void onResultOnce(ApiResult<T> result) {
        if(!loaded) {
            loaded = true;
            onResult(result);
        }
    }
}
