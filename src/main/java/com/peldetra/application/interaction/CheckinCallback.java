/*
 * Passes a check-in request's start and error straight to the view. On a result, it stores the
 * reply data in the owning CheckinManager before signalling success, so getCheckinResponse is
 * already current when onSuccess runs.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.ClientCheckinResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class CheckinCallback extends BaseLoader {

    final CheckinManager owner;

    final RequestCallback view;

    CheckinCallback(CheckinManager owner, RequestCallback view) {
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
        // A null result returns early, so the view gets neither a success nor an error call, and
        // checkinResponse keeps its earlier value.
        if (result == null) return;
        this.owner.checkinResponse = (ClientCheckinResponse) result.getData();
        this.view.onSuccess();
    }
}
