/*
 * Reports the captcha request issued by ResetSendCaptchaCallback, reaching the screen through its
 * SendCodeCallback's presenter. The countdown starts when the request starts, not when it
 * succeeds, so it keeps running after an error. Progress is hidden on either outcome.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class ResetCaptchaSentCallback extends RequestCallback {
    final ResetSendCaptchaCallback listener;

    ResetCaptchaSentCallback(ResetSendCaptchaCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.sendCodeCallback.presenter.getView().showProgress();
        listener.sendCodeCallback.presenter.getView().startCountdown();
    }

    @Override
    public void onSuccess() {
        listener.sendCodeCallback.presenter.getView().hideProgress();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        listener.sendCodeCallback.presenter.getView().hideProgress();
    }
}
