package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * Shows upload progress for the request started in uploadAvatar and hides it on both success and
 * failure.
 */
class UserAvatarUploadCallback extends RequestCallback {

    /**
     * The presenter is kept and its current view is fetched on each event.
     */
    final UserCenterPresenter presenter;

    UserAvatarUploadCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        // Shown here and hidden in both onSuccess and onError, so either outcome leaves it hidden.
        presenter.getView().showUploadProgress();
    }

    @Override
    public void onSuccess() {

        presenter.getView().hideUploadProgress();

    }

    @Override
    public void onError(Context context, ApiError apiError) {
        // Base error handling runs before the progress indicator is hidden.
        super.onError(context, apiError);

        presenter.getView().hideUploadProgress();
    }
}
