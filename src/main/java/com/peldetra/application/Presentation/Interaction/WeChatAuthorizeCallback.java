/*
 * First callback of the WeChat join flow. Once the auth code has been exchanged, it passes the
 * union id now held by the account service to checkAccountExists with origin "weixin", which moves
 * the chain on to UnionIdLoginCallback.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class WeChatAuthorizeCallback extends RequestCallback {

    final WeChatLoginPresenter owner;

    WeChatAuthorizeCallback(WeChatLoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.getView().onAuthStarted();
    }

    @Override
    public void onSuccess() {
        // The union id is read from the service, so the token exchange must already have stored
        // it.
        owner.checkAccountExists(owner.getAccountService().getUnionId(), "weixin");
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        owner.getView().dismissLoading();
    }
}
