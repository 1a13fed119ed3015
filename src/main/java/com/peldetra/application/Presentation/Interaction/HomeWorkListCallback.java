/*
 * Delivers the unfiltered home work list. On success it passes the profiles stored on the
 * presenter's model to showWorks. On error it runs the base handling and then calls showWorks with
 * null, so the view has to accept a null array.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class HomeWorkListCallback extends RequestCallback {
    final HomePresenter presenter;

    HomeWorkListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        WorkProfile[] profiles = presenter.getModel().getWorkProfiles();
        presenter.getView().showWorks(profiles);
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().showWorks((WorkProfile[])null);
    }
}
