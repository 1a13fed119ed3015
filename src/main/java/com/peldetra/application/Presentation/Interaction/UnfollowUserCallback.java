/*
 * Drives the follow button during the request that UserCenterPresenter.follow starts: progress on
 * start, followed on success, and unfollowed restored on error.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class UnfollowUserCallback extends RequestCallback{

    final UserCenterPresenter presenter;
    final String userId;
    UnfollowUserCallback(UserCenterPresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onStart() {
        presenter.getView().showFollowProgress();;
    }

    @Override
    public void onSuccess() {

        presenter.getView().showFollowed();

        // Both outcomes reload the user so the follower count reflects the server.
        presenter.loadUser( userId);
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        // Failure reverts the button to unfollowed, its state before following.
        presenter.getView().showUnfollowed();
        presenter.loadUser( userId);
    }
}
