/*
 * Finishes the sign-up branch of the WeChat join flow. On success it stores the new user's id from
 * the account service in user preferences and clears both loading indicators. Errors run the base
 * handling and then dismiss loading, and the start event leaves the view unchanged.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Application.BaseApplication;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.util.UserPrefs;

class WeChatRegisterCallback extends RequestCallback {

    final WeChatLoginPresenter owner;

    WeChatRegisterCallback(WeChatLoginPresenter weChatLoginPresenter) {
        owner = weChatLoginPresenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        // The id comes from the account service's state after sign-up, not from callback
        // arguments.
        UserPrefs.saveUserId(BaseApplication.getInstance(), owner.getAccountService().getUserId());
        owner.getView().dismissLoading();
        owner.getView().hideLoading();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        owner.getView().dismissLoading();
    }

}
