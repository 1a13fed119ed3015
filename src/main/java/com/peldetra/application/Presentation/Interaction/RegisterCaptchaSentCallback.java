/*
 * Tracks the request that sends a registration captcha. On start it shows progress and restarts
 * the view's countdown, and both outcomes hide progress. It reaches the presenter through the
 * send-captcha step and that step's phone-check callback, so it keeps no presenter of its own.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class RegisterCaptchaSentCallback extends RequestCallback {
    final RegisterSendCaptchaCallback stepCallback;

    RegisterCaptchaSentCallback(RegisterSendCaptchaCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    @Override
    public void onStart() {
        stepCallback.bindCallback.presenter.getView().showProgress();
        // The countdown restarts when the request starts, not when it succeeds.
        stepCallback.bindCallback.presenter.getView().restartCountdown();
    }

    @Override
    public void onSuccess() {
        stepCallback.bindCallback.presenter.getView().hideProgress();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        stepCallback.bindCallback.presenter.getView().hideProgress();
    }
}
