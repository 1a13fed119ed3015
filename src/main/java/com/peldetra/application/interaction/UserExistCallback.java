/*
 * Stores an account-existence reply on the owning AccountVerifier. The raw response goes into
 * userExistResponse and its flag into exists, and then the view is told it succeeded, so isExists
 * is already valid inside onSuccess.
 */
package com.peldetra.application.interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.ResponseBody.CheckIfUserExistResponse;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Data.api.http.ApiResult;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.base.BaseLoader;

class UserExistCallback extends BaseLoader {

    final AccountVerifier owner;

    final RequestCallback view;

    UserExistCallback(AccountVerifier owner, RequestCallback view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onStart() {
        this.view.onStart();
    }

    @Override
    public void onError(Context context, ApiError error) {
        this.view.onError(context, error);
    }

    @Override
    public void onResult(ApiResult result) {
        // A null result returns before either field is touched, so exists keeps its previous value
        // and the view gets no call.
        if (result == null) return;
        this.owner.userExistResponse = (CheckIfUserExistResponse) result.getData();
        if (this.owner.userExistResponse != null) {
            this.owner.exists = this.owner.userExistResponse.isExist();
        } else {
            this.owner.exists = false;
        }
        // This is reached even when the data is null, which reports no account.
        this.view.onSuccess();
    }
}
