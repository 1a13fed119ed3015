/*
 * First step after a WeChat login answer. Loading shows at the start. Success passes the account
 * service's union id to checkAccountExists with origin "weixin", and loading stays on for that
 * next request. An error runs the base handling and hides loading.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class WeixinLoginCallback extends RequestCallback {
    final PhoneLoginPresenter presenter;

    WeixinLoginCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess() {
        presenter.checkAccountExists(presenter.getAccountService().getUnionId(),
                "weixin");
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideLoading();
    }
}
