/*
 * Handles the first page of followings. It converts every profile in the model's followings list
 * to a FollowInfo, in order, replaces the view's list with them and ends the refresh. On error it
 * runs the base handling and only ends the refresh, so the list shown before stays.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Data.Entity.FollowProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class FollowingsFirstPageCallback extends RequestCallback {
    final FollowPresenter presenter;

    FollowingsFirstPageCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        List<FollowInfo> infos = new ArrayList<>();
        for (FollowProfile profile : presenter.getModel().getFollowings()) {
            FollowInfo info = presenter.toFollowInfo(profile);
            infos.add(info);
        }
        presenter.getView().setFollowInfos(infos);
        presenter.getView().finishRefresh();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().finishRefresh();
    }
}
