/*
 * Handles the answer to a captcha request during registration. It stores the captcha id on the
 * RegisterPresenter owner, where later code can read it, then reports success. Start and error
 * pass straight to the RequestCallback.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.IssueCaptchaResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class CaptchaIssueCallback extends BaseLoader<IssueCaptchaResponse> {
    final RegisterPresenter owner;
    final RequestCallback callback;
    CaptchaIssueCallback(RegisterPresenter owner, RequestCallback requestCallback){
        this.owner = owner;
        this.callback = requestCallback;
    }
    @Override
    public void onStart(){
        callback.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        callback.onError(context,error);
    }

    @Override
    public void onResult(ApiResult<IssueCaptchaResponse> result) {
        if(result!=null){
            IssueCaptchaResponse response = result.getData();
            // A missing data body leaves captchaId unchanged, but onSuccess still runs. Only a
            // null result skips the success call.
            if(response!=null) {

                owner.captchaId = response.getCaptchaId();
            }
            callback.onSuccess();
        }
    }
}
