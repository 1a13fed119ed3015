/*
 * Fills the user center header for another user after UserCenterPresenter.loadOtherUser. On
 * success it reads the profile the presenter's model now holds and shows nickname, avatar, header
 * photo, follow state and counts. On error every field is cleared and the works count is set to 0,
 * so nothing from a previously shown user stays on screen.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.Entity.UserStats;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class LoadOtherUserCallback extends RequestCallback{

    final UserCenterPresenter presenter;

    LoadOtherUserCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {

        UserProfile profile = presenter.getModel().getProfile();
        // A null profile leaves the view unchanged.
        if (profile != null) {

            presenter.getView().showNickname( profile.getNickname());
            presenter.getView().showAvatarUrl(profile.getMaxAvatarUrl());
            presenter.getView().showHeaderPhoto( profile.getHeaderPhotoUrl());

            // The follow button state is set only when the view is not showing the user's own
            // profile.
            if( !presenter.getView().isMyself()) {
                if(profile.isFollowed()) {
                    presenter.getView().showFollowed();
                }else{
                    presenter.getView().showUnfollowed();
                }

            }

            UserStats stats = profile.getStats();
            if (stats != null) {

                presenter.getView().showFollowersNum(stats.getFollowersNum());
                presenter.getView().showFollowingsNum( stats.getFollowingsNum());
                presenter.getView().showWorksNum( stats.getWorksNum());
            }
            else {

                // Without stats the follower and following counts are cleared, while works shows 0
                // rather than blank.
                presenter.getView().clearFollowersNum();
                presenter.getView().clearFollowingsNum();
                presenter.getView().showWorksNum( 0);
            }

        }
    }

    @Override
    public void onError(Context context, ApiError apiError) {

        presenter.getView().clearNickname();

        presenter.getView().clearAvatar();
        presenter.getView().clearHeaderPhoto();

        presenter.getView().clearFollowersNum();
        presenter.getView().clearFollowingsNum();
        presenter.getView().showWorksNum( 0);
    }
}
