/*
 * Handles the WeChat user-info answer. On success the stored user info is mapped to a User and
 * sent to sign up with the union id and origin "weixin". Loading shows at the start and hides only
 * on error, so it stays on through the sign-up.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.EntityMapper;

class WeixinLoginWithUserCallback extends RequestCallback {
    final PhoneLoginPresenter presenter;

    WeixinLoginWithUserCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess() {
        // The user info is read back from the account service, which keeps the last answer it
        // received.
        User user = EntityMapper.toUser(presenter.getAccountService().getWxUserInfo());
        presenter.signUpWithWeChat(user, presenter.getAccountService().getUnionId(),
                "weixin");
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().hideLoading();
    }
}
