/*
 * Turns a work's detail answer for WorksPresenter into display blocks. The raw response is kept as
 * workDetail, and EntityMapper builds a fresh block list from it that replaces the presenter's
 * list. Success is reported after that. Start and error pass straight through.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.base.EntityMapper;

class WorkDetailCallback extends BaseLoader<WorkDetailResponse> {
    final WorksPresenter owner;
    final RequestCallback callback;
    WorkDetailCallback(WorksPresenter owner,RequestCallback callback){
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
        // Clears the old list first. A null result or a cancelled request then leaves the blocks
        // empty, and no callback fires.
        owner.blocks.clear();
        if(result!=null && !callback.isCancelled()){
            owner.workDetail = result.getData();

            // The list is replaced, not refilled. A list taken earlier from getBlocks therefore
            // keeps its cleared, empty state.
            owner.blocks = EntityMapper.toBlocks(owner.workDetail);
            callback.onSuccess();
        }
    }
}
