/*
 * Relays a work removal request's lifecycle to the caller's RequestCallback. Start and error pass
 * straight through, and any result, even a null one, becomes onSuccess without its data being
 * read.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class RemoveWorkCallback extends BaseLoader {

    final WorkInteraction owner;

    final RequestCallback view;

    RemoveWorkCallback(WorkInteraction owner, RequestCallback view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onStart() {
        this.view.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        this.view.onError(context, error);
    }

    @Override
    public void onResult(ApiResult result) {
        this.view.onSuccess();
    }
}
