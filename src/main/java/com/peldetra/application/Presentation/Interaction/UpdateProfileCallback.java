/*
 * Handles the profile update sent from UserCenterTabPresenter.validateAndSubmit. On success it
 * copies the nickname and email from the model's profile back into the fields and reports success;
 * errors go only to the base RequestCallback handling.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.UserProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class UpdateProfileCallback extends RequestCallback{


    final UserCenterTabPresenter presenter;

    UpdateProfileCallback(UserCenterTabPresenter presenter) {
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
            presenter.getView().setDisplayName( profile.getNickname());
            presenter.getView().setEmail( profile.getEmail());

        }
        // Success is shown even when the model holds no profile, since this runs only for a
        // successful request.
        presenter.getView().showSubmitSuccess();
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);
    }
}
