/*
 * Handles the reply to loadWorksFiltered. It stores the reply data as the owning WorkListManager's
 * worksResponse, overwriting any earlier page, and then signals success to the view.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.WorksResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class WorksRefreshCallback extends BaseLoader {

    final WorkListManager owner;

    final RequestCallback view;

    WorksRefreshCallback(WorkListManager owner, RequestCallback view) {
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
        // A null result returns with no call to the view, and any earlier worksResponse stays in
        // place.
        if (result == null) return;

        this.owner.worksResponse = (WorksResponse) result.getData();
        this.view.onSuccess();
    }
}
