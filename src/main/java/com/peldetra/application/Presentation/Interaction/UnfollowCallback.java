/*
 * Tracks one unfollow request for a list row, in the reverse direction of FollowCallback. The
 * row's FollowInfo goes to -1 while the request runs, then to 0 on success or back to 1 on error.
 * Each handler then updates the button at the given position to match. On error the base handling
 * runs before the row is restored to followed.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class UnfollowCallback extends RequestCallback {
    final FollowPresenter presenter;
    final FollowInfo info;
    final int position;
    final CircularProgressButton button;

    UnfollowCallback(FollowPresenter presenter, FollowInfo info, int position, CircularProgressButton button) {
        this.presenter = presenter;
        this.info = info;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onStart() {
        info.setFollowState(-1);
        presenter.getView().showUnfollowProcessing(position, button);
    }

    @Override
    public void onSuccess() {
        info.setFollowState(0);
        presenter.getView().showUnfollowed(position, button);
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        info.setFollowState(1);
        presenter.getView().showFollowed(position, button);
    }
}
