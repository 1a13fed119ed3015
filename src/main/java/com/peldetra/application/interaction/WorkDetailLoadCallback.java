/*
 * Does for WorkListPresenter what WorkDetailCallback does for WorksPresenter. It stores the detail
 * answer as workDetail and rebuilds the blocks with EntityMapper before reporting success. Unlike
 * WorkDetailCallback, it has no cancellation check.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.base.EntityMapper;

class WorkDetailLoadCallback extends BaseLoader<WorkDetailResponse> {
    final WorkListPresenter owner;
    final RequestCallback callback;
    WorkDetailLoadCallback(WorkListPresenter owner,RequestCallback callback){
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
    public void onResult(ApiResult<WorkDetailResponse> result) {
        // The list is cleared first, so a null result leaves the presenter with no blocks and
        // calls no callback. A list from an earlier getBlocks call also ends up empty, because the
        // new list replaces it.
        owner.blocks.clear();
        if(result!=null){
            owner.workDetail = result.getData();

            owner.blocks = EntityMapper.toBlocks(owner.workDetail);
            callback.onSuccess();
        }
    }
}
