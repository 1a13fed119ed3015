/*
 * Handles a captcha issue reply by storing the returned captcha id on the owning AccountVerifier,
 * where getCaptchaId can read it, and then telling the view it succeeded.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.IssueCaptchaResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class IssueCaptchaCallback extends BaseLoader {

    final AccountVerifier owner;

    final RequestCallback view;

    IssueCaptchaCallback(AccountVerifier owner, RequestCallback view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onStart() {
        this.view.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        this.view.onError(context, error);
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) return;
        IssueCaptchaResponse response = (IssueCaptchaResponse) result.getData();
        // Null data still reaches onSuccess below and leaves the previously stored captchaId
        // unchanged. Only a null result skips the view entirely.
        if (response != null) {
            this.owner.captchaId = response.getCaptchaId();
        }
        this.view.onSuccess();
    }
}
