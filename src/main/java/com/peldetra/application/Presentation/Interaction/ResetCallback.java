/*
 * Finishes a reset request on the phone login screen. On success the account's user id is saved,
 * loading hides and the home screen opens. On error the base handling runs and loading hides.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.UserPrefs;

class ResetCallback extends RequestCallback {
    final PhoneLoginPresenter presenter;

    ResetCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows nothing when the request starts, although both outcomes hide loading.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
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
