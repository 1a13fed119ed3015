/*
 * Serves as the callback for the per-picture upload notice that
 * WorkInteraction.notifyPictureUploaded sends. All three handlers are empty, so that request's
 * start, errors and results reach no view.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.base.BaseLoader;

class NotifyUploadedCallback extends BaseLoader {

    final WorkInteraction owner;

    NotifyUploadedCallback(WorkInteraction owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Context context, ApiError error) {

    }

    @Override
    public void onResult(ApiResult result) {

    }
}
