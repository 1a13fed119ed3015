/*
 * Drives the follow button during the request that UserCenterPresenter.unfollow starts: progress
 * on start, the unfollowed state on success, and the followed state restored on error.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class BlockUserCallback extends RequestCallback{


    final UserCenterPresenter presenter;
    final String userId;



    BlockUserCallback(UserCenterPresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onStart() {
        presenter.getView().showFollowProgress();
    }

    @Override
    public void onSuccess() {

        presenter.getView().showUnfollowed();

        // Reloading through loadUser refreshes the nickname and counts, e.g. the follower count
        // after the change.
        presenter.loadUser(userId);

    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        // On failure the button returns to followed, its state before unfollowing, and the user is
        // still reloaded.
        presenter.getView().showFollowed();
        presenter.loadUser( userId);
    }
}
