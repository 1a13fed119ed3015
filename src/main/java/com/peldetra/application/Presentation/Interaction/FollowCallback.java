/*
 * Tracks one follow request for a list row. The row's FollowInfo is marked in progress (-1) while
 * the request runs, then followed (1) on success or back to not followed (0) on error. Each
 * handler writes that state first and then updates the button at the given position to match it.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class FollowCallback extends RequestCallback {
    final FollowPresenter presenter;
    final FollowInfo info;
    final int position;
    final CircularProgressButton button;

    FollowCallback(FollowPresenter presenter, FollowInfo info, int position, CircularProgressButton button) {
        this.presenter = presenter;
        this.info = info;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onStart() {
        info.setFollowState(-1);
        presenter.getView().showFollowProcessing(position, button);
    }

    @Override
    public void onSuccess() {
        info.setFollowState(1);
        presenter.getView().showFollowed(position, button);
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        info.setFollowState(0);
        presenter.getView().showUnfollowed(position, button);
    }
}
