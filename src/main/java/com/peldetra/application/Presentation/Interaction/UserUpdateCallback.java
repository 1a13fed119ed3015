/*
 * Completes a union-id login in the WeChat join flow. On success it saves the user id held by the
 * account service into user preferences, then dismisses loading and tells the view authorization
 * is done. Errors run the base handling and then dismiss loading.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.UserPrefs;

class UserUpdateCallback extends RequestCallback {

    final WeChatLoginPresenter owner;

    UserUpdateCallback(WeChatLoginPresenter weChatLoginPresenter) {
        owner = weChatLoginPresenter;
    }

    @Override
    public void onStart() {
        owner.getView().onAuthStarted();
    }

    @Override
    public void onSuccess() {
        // The id is saved before onAuthorized, so it is already stored when the view reacts.
        UserPrefs.saveUserId(BaseApplication.getInstance(), owner.getAccountService().getUserId());
        owner.getView().dismissLoading();
        owner.getView().onAuthorized();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        owner.getView().dismissLoading();
    }
}
