/*
 * Handles a work-detail reply for WorkListManager. It stores the detail and turns it into blocks
 * through EntityMapper.toBlocks before telling the view it succeeded, so getWorkDetail and
 * getBlocks agree inside onSuccess.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.base.EntityMapper;

class WorkListDetailCallback extends BaseLoader {

    final WorkListManager owner;

    final RequestCallback view;

    WorkListDetailCallback(WorkListManager owner, RequestCallback view) {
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
        // The list is emptied before the null check, so a null result leaves the owner with no
        // blocks and the view with no call.
        this.owner.blocks.clear();
        if (result == null) return;

        this.owner.workDetail = (WorkDetailResponse) result.getData();
        // The owner's list field now points to whatever list toBlocks returns. A list obtained
        // earlier from getBlocks was only emptied above.
        this.owner.blocks = EntityMapper.toBlocks(this.owner.workDetail);
        this.view.onSuccess();
    }
}
