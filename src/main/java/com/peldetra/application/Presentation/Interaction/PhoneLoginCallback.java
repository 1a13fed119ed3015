package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.UserPrefs;

/**
 * Saves the user id before navigating, so the home screen starts with it. An error also
 * shows a hint and highlights the input rows.
 */
class PhoneLoginCallback extends RequestCallback {
    final PhoneLoginPresenter presenter;

    PhoneLoginCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        // Loading shows as the request starts and is hidden on both outcomes.
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess() {
        // The id is read from the account service only after success, and saved with the
        // application instance, not the activity.
        UserPrefs.saveUserId(BaseApplication.getInstance(),
                presenter.getAccountService().getUserId());

        presenter.getView().hideLoading();
        presenter.getView().navigateHome();
    }

    @Override
    public void onError(Context context, ApiError error) {
        // After the base error handling, loading is hidden, then the hint and input errors are
        // shown.
        super.onError(context, error);
        presenter.getView().hideLoading();
        presenter.getView().showHint();
        presenter.getView().showInputError();
    }
}
