package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * On success, an account that is not bound logs in with the stored credentials, and a bound one
 * creates an account for the open id.
 */
class AccountLoginCallback extends RequestCallback {
    final PhoneLoginPresenter presenter;
    final String openId;

    AccountLoginCallback(PhoneLoginPresenter presenter, String openId) {
        this.presenter = presenter;
        this.openId = openId;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess() {
        if (!presenter.getAccountService().isUserExists()) {
            presenter.login(
                    presenter.getAccountService().getAccessToken(),
                    presenter.getAccountService().getOpenId()
            );
        } else {
            presenter.createAccount(openId, "weixin");
        }
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideLoading();
    }
}
