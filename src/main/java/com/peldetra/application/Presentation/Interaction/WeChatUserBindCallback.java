/*
 * Handles the WeChat user info in the join flow's new-user branch. On success it maps the info the
 * account service fetched into a User and signs it up with the service's union id and origin
 * "weixin", handing the result to WeChatRegisterCallback. Errors run the base handling and then
 * dismiss loading.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.EntityMapper;

class WeChatUserBindCallback extends RequestCallback {

    final WeChatLoginPresenter owner;

    WeChatUserBindCallback(WeChatLoginPresenter weChatLoginPresenter) {
        owner = weChatLoginPresenter;
    }

    @Override
    public void onStart() {
        owner.getView().onAuthStarted();
    }

    @Override
    public void onSuccess() {
        // The mapped user gets origin and union id in signUpWithWeChat, not from the WeChat info.
        User user = EntityMapper.toUser(owner.getAccountService().getWxUserInfo());
        // This callback is reached only from the branch where no account exists for the union id,
        // so it signs up rather than logs in.
        owner.signUpWithWeChat(user, owner.getAccountService().getUnionId(), "weixin");
    }

    @Override
    public void onError(Context context, ApiError error) {
        // Base error handling runs first, then loading is dismissed.
        super.onError(context, error);
        owner.getView().dismissLoading();
    }

}
