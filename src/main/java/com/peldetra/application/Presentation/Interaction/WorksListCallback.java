/*
 * Shows the first list of works for WorksPresenter.loadWorkList and hides the list loading
 * indicator on success and on error.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class WorksListCallback extends RequestCallback{


    final WorksPresenter presenter;

    WorksListCallback(WorksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {

        WorkProfile[] works = presenter.getModel().getWorkProfiles();
        // The model's array goes to the view as is; unlike the page callbacks, it is not copied.
        presenter.getView().showWorkList( works);
        presenter.getView().hideListLoading();
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        presenter.getView().hideListLoading();
    }
}
