/*
 * Shows a loading indicator while the current account loads for UserCenterTabPresenter.loadAccount
 * and hides it on success or error; only success refreshes the profile view.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class LoadAccountCallback extends RequestCallback{

    final UserCenterTabPresenter presenter;

    LoadAccountCallback(UserCenterTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess() {

        presenter.getView().hideLoading();

        presenter.getView().updateProfileView();
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        // Error hides the indicator too but leaves the profile view as it was.
        presenter.getView().hideLoading();
    }
}
