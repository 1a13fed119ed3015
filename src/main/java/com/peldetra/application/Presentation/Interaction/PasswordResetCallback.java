/*
 * Reports the final reset request from ForgetPasswordPresenter.resetPassword. Progress shows while
 * it runs and is hidden on either outcome. Success goes to the presenter's onResetSuccess, and
 * failure goes to the view's reset-failed message after the base error handling.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class PasswordResetCallback extends RequestCallback {
    final ForgetPasswordPresenter presenter;

    PasswordResetCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showProgress();
    }

    @Override
    public void onSuccess() {
        presenter.getView().hideProgress();
        presenter.onResetSuccess();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideProgress();
        presenter.getView().showResetFailed();
    }
}
