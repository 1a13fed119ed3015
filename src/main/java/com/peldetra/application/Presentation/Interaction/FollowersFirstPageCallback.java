package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Data.Entity.FollowProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts each loaded follower to a FollowInfo, in order, and shows the list.
 */
class FollowersFirstPageCallback extends RequestCallback {

    final FollowPresenter presenter;

    FollowersFirstPageCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing is shown when the first page starts, unlike the page callbacks, which show
     * load-more.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {

        // A new list on each success, so setFollowInfos gets only this response's followers.
        List<FollowInfo> follows = new ArrayList<>();
        // A null list from getFollowers would throw here; an empty one shows an empty list.
        for (FollowProfile profile : presenter.getModel().getFollowers()) {

            // Followers and followings both go through the presenter's toFollowInfo, so they share
            // one mapping.
            follows.add(presenter.toFollowInfo(profile));
        }

        presenter.getView().setFollowInfos( follows);
        // The refresh ends after the list is shown, and also on error.
        presenter.getView().finishRefresh();
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        // The base error handling runs before the refresh is ended.
        super.onError(context, apiError);

        presenter.getView().finishRefresh();
    }
}
