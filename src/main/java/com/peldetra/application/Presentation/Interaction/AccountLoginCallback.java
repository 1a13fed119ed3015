package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

/**
 * On success, a union id with no account goes on to fetch the WeChat user info, and one with an
 * account logs in with it.
 */
class AccountLoginCallback extends RequestCallback {
    final PhoneLoginPresenter presenter;
    final String unionId;

    AccountLoginCallback(PhoneLoginPresenter presenter, String unionId) {
        this.presenter = presenter;
        this.unionId = unionId;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess() {
        if (!presenter.getAccountService().isUserExists()) {
            presenter.fetchUserInfo(
                    presenter.getAccountService().getAccessToken(),
                    presenter.getAccountService().getOpenId()
            );
        } else {
            presenter.loginWithUnionId(unionId, "weixin");
        }
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideLoading();
    }
}
