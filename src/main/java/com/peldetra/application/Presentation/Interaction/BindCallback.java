/*
 * Finishes a bind request for the phone login screen. Loading shows when the request starts. On
 * success the account's user id is stored, loading hides and the home screen opens. On error the
 * base handling runs and loading hides.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.UserPrefs;

class BindCallback extends RequestCallback {
    final PhoneLoginPresenter presenter;

    BindCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess() {
        // Saved before navigateHome, so the id is already in preferences when the home screen
        // starts.
        UserPrefs.saveUserId(BaseApplication.getInstance(),
                presenter.getAccountService().getUserId());

        presenter.getView().hideLoading();
        presenter.getView().navigateHome();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideLoading();
    }
}
