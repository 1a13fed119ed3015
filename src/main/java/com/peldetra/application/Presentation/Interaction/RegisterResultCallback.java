/*
 * Receives the answer to the request sent by RegisterPresenter.register. On error the base handler
 * runs before submit is re-enabled.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.UserPrefs;

/**
 * Stores the new user's id from the interactor, then navigates. Submit is re-enabled on both
 * outcomes.
 */
class RegisterResultCallback extends RequestCallback {
    final RegisterPresenter presenter;

    RegisterResultCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No loading indicator is shown when this request starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        UserPrefs.saveUserId(BaseApplication.getInstance(),
                presenter.getModel().getUserId());

        presenter.getView().enableSubmit();
        presenter.getView().navigateHome();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().enableSubmit();
    }
}
