/*
 * Handles a refreshed followers reply in the same way as FollowersCallback. On non-null result
 * data, it swaps the owning FollowPresenter's followers for the reply's array and then signals
 * success; start and error go straight to the view.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.FollowersResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

import java.util.Collections;

class FollowersRefreshCallback extends BaseLoader {

    final FollowPresenter owner;

    final RequestCallback view;

    FollowersRefreshCallback(FollowPresenter owner, RequestCallback view) {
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
        FollowersResponse response = (FollowersResponse) result.getData();
        if (response == null) return;
        // The collection is replaced, not appended to. A null result or null data returns before
        // this point, so the old entries stay and the view gets no call.
        this.owner.followers.clear();
        Collections.addAll(this.owner.followers, response.getFollowers());
        this.view.onSuccess();
    }
}
