/*
 * Stores the first page of an author's works on WorkListPresenter and reports success. Start and
 * error pass straight to the RequestCallback.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.WorksResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class WorksFirstPageCallback extends BaseLoader<WorksResponse> {
    final WorkListPresenter owner;
    final RequestCallback callback;
    WorksFirstPageCallback(WorkListPresenter owner,RequestCallback callback){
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
    public void onResult(ApiResult<WorksResponse> result) {
        // Any non-null result replaces worksResponse, even one without data, which getWorkProfiles
        // would then dereference. A null result keeps the old page and calls nothing.
        if(result!=null){
            owner.worksResponse = result.getData();
            callback.onSuccess();
        }
    }
}
