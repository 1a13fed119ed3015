/*
 * Handles a further page of followers. While loading it shows the load-more indicator. On success
 * it converts the model's followers to FollowInfo through the presenter and appends them, and on
 * either outcome it ends the load-more state.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Data.Entity.FollowProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class FollowersPageCallback extends RequestCallback {
    final FollowPresenter presenter;

    FollowersPageCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoadMore();
    }

    @Override
    public void onSuccess() {
        List<FollowInfo> infos = new ArrayList<>();
        List<FollowProfile> followers = presenter.getModel().getFollowers();
        // The index starts at 1, so the first follower in the model's list is not appended; for
        // example, four followers append the last three.
        for (int i = 1; i < followers.size(); i++) {
            FollowProfile profile = followers.get(i);
            FollowInfo info = presenter.toFollowInfo(profile);
            infos.add(info);
        }
        presenter.getView().appendFollowInfos(infos);
        presenter.getView().finishLoadMore();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().finishLoadMore();
    }
}
