/*
 * Refreshes the nickname and the follower, following and works counts from the model's profile
 * after UserCenterPresenter.loadUser. Unlike the other-user callback, it leaves the avatar, header
 * photo and follow button alone. It is the reload that runs after follow and unfollow requests
 * complete.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.Entity.UserStats;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class LoadUserCallback extends RequestCallback{

    final UserCenterPresenter presenter;

    LoadUserCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {

        UserProfile profile = presenter.getModel().getProfile();
        if (profile != null) {

            presenter.getView().showNickname( profile.getNickname());

            UserStats stats = profile.getStats();
            // A profile without stats clears both follow counts and shows works as 0.
            if (stats != null) {

                presenter.getView().showFollowersNum(stats.getFollowersNum());
                presenter.getView().showFollowingsNum( stats.getFollowingsNum());
                presenter.getView().showWorksNum( stats.getWorksNum());
            }
            else {

                presenter.getView().clearFollowersNum();
                presenter.getView().clearFollowingsNum();
                presenter.getView().showWorksNum( 0);
            }

        }
    }

    @Override
    public void onError(Context context, ApiError apiError) {

        // Errors do not keep stale values: the nickname and counts are cleared, while the avatar
        // and header are untouched.
        presenter.getView().clearNickname();

        presenter.getView().clearFollowersNum();
        presenter.getView().clearFollowingsNum();
        presenter.getView().showWorksNum( 0);
    }
}
