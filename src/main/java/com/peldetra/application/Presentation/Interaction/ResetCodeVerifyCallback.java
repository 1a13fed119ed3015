/*
 * Reports the captcha check that submit starts through verifyCode. On success it calls
 * resetPassword before hiding its own progress. On error it runs the base handling, shows the code
 * error and hides progress.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class ResetCodeVerifyCallback extends RequestCallback {
    final ForgetPasswordPresenter presenter;

    ResetCodeVerifyCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showProgress();
    }

    @Override
    public void onSuccess() {
        presenter.resetPassword();
        presenter.getView().hideProgress();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.view.showCodeError();
        presenter.getView().hideProgress();
    }
}
