/*
 * Handles a followings reply. When both the result and its data are non-null, it replaces the
 * owning FollowPresenter's followings collection with the reply's array and then tells the view it
 * succeeded.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.FollowingsResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

import java.util.Collections;

class FollowingsCallback extends BaseLoader {

    final FollowPresenter owner;

    final RequestCallback view;

    FollowingsCallback(FollowPresenter owner, RequestCallback view) {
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
        if (result == null) return;
        FollowingsResponse response = (FollowingsResponse) result.getData();
        if (response == null) return;
        // Clearing first makes the collection mirror this reply instead of growing across calls. A
        // null result or null data skips both the clear and onSuccess, so the previous entries
        // stay in place.
        this.owner.followings.clear();
        Collections.addAll(this.owner.followings, response.getFollowings());
        this.view.onSuccess();
    }
}
