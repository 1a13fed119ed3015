package com.peldetra.application.base;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;

/**
 * Loader with guarded variants of loadContent and loadData.
 */
public abstract class BaseLoader<T> {
    private boolean loaded = false;

    public abstract void initialize();
    public abstract void loadContent(Context context, ApiError error);
    public abstract void loadData(ApiResult<T> result);

    public void loadContentOnce(Context context, ApiError error) {
        // The first result, an error or data, is the only one passed on.
        if(!loaded) {
            loaded = true;
            loadContent(context, error);
        }
    }

    public void loadDataOnce(ApiResult<T> result) {
        if(!loaded) {
            loaded = true;
            loadData(result);
        }
    }
}
