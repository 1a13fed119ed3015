/*
 * Serves as the listener for the token refresh call built in UserPrefs. The start and result
 * callbacks do nothing, and errors go to RequestCallback.handleError together with the context.
 */
package com.peldetra.application.util;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

final class NoOpTokenCallback extends BaseLoader {
    @Override
    public void onStart() {

    }

    @Override
    public void onError(Context context, ApiError error) {
        RequestCallback.handleError(context, error);
    }

    @Override
    public void onResult(ApiResult result) {

    }
}
