/*
 * Ends a registration submit. A verified captcha opens the home screen. A failed one runs the base
 * error handling and marks the captcha field. Progress is hidden after either the navigation or
 * the error mark.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class RegisterCaptchaVerifyCallback extends RequestCallback {
    final PhoneRegisterPresenter presenter;

    RegisterCaptchaVerifyCallback(PhoneRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showProgress();
    }

    @Override
    public void onSuccess() {
        presenter.view.navigateHome();
        presenter.getView().hideProgress();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.view.showCaptchaError();
        presenter.getView().hideProgress();
    }
}
