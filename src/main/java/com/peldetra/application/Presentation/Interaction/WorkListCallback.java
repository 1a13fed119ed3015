/*
 * Takes the first page of works for the square. On success the model's work profiles go to the
 * view and loading finishes. On error the base handler runs and loading also finishes, so the
 * refresh indicator stops either way.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class WorkListCallback extends RequestCallback {
    final SquarePresenter presenter;

    WorkListCallback(SquarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        WorkProfile[] workProfiles = presenter.getModel().getWorkProfiles();
        presenter.getView().showWorks(workProfiles);
        presenter.getView().finishLoading();
    }

    @Override
    public void onError(Context context, ApiError error) {
        super.onError(context, error);
        presenter.getView().finishLoading();
    }
}
