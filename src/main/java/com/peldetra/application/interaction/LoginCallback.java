/*
 * Handles the login answer during registration. It keeps the response on the RegisterPresenter,
 * marks the presenter as registering, and takes the profile id as the user id. It then opens that
 * user's Realm database before telling the listener. Start and error go to the owner's listener.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.LoginResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.base.BaseLoader;
import com.peldetra.application.util.RealmHelper;

class LoginCallback extends BaseLoader<LoginResponse> {
    final RegisterPresenter presenter;
    LoginCallback(RegisterPresenter owner){
        this.presenter = owner;
    }
    @Override
    public void onStart(){
        presenter.listener.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        presenter.listener.onError(context,error);
    }

    @Override
    public void onResult(ApiResult<LoginResponse> result) {
        if(result!=null){
            presenter.loginResponse = result.getData();
            if(presenter.loginResponse!=null) {
                presenter.registering = true;
                // The user profile id is kept as the new user's id and names the Realm database
                // opened next, so it must be set first.
                presenter.userId = presenter.loginResponse.getUserProfile().getId();
                RealmHelper.initRealm(presenter.getContext(),presenter.userId);
            }
            // Success is reported for any non-null result, even when it had no data and no Realm
            // was opened.
            presenter.listener.onSuccess();
        }
    }
}
