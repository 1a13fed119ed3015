/*
 * Handles the reply to the account-exists check in the WeChat join flow and picks the next step.
 * An existing user logs in by union id. A new user goes on to fetch WeChat user info, using the
 * access token and open id the account service stored earlier.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class UnionIdLoginCallback extends RequestCallback {

    final WeChatLoginPresenter owner;
    /**
     * Kept from the request because onSuccess needs it for the login step.
     */
    final String               unionId;

    UnionIdLoginCallback(WeChatLoginPresenter owner, String unionId) {
        this.owner = owner;
        this.unionId = unionId;
    }

    @Override
    public void onStart() {
        owner.getView().onAuthStarted();
    }

    @Override
    public void onSuccess() {
        // if user is exist go, otherwise visit wx service
        if (!owner.getAccountService().isUserExists()) {
            owner.fetchUserInfo(owner.getAccountService().getAccessToken(),
                    owner.getAccountService().getOpenId());
        } else {
            owner.loginWithUnionId(unionId, "weixin");
        }
    }

    @Override
    public void onError(Context context, ApiError error) {
        // Base error handling runs first, then loading is dismissed.
        super.onError(context, error);
        owner.getView().dismissLoading();
    }

}
