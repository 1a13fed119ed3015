/*
 * Copies the current user's nickname and email from the model's profile into the edit panel fields
 * after UserCenterTabPresenter.loadProfile; start and error do nothing here.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class LoadProfileCallback extends RequestCallback{


    final UserCenterTabPresenter presenter;

    LoadProfileCallback(UserCenterTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {

        UserProfile profile = presenter.getModel().getProfile();
        if (profile != null) {

            presenter.getView().setNickname( profile.getNickname());
            // The nickname also fills the display name; no separate name is read from the profile.
            presenter.getView().setDisplayName( profile.getNickname());
            presenter.getView().setEmail( profile.getEmail());

        }
    }

    @Override
    public void onError(Context context, ApiError apiError) {
    }
}
