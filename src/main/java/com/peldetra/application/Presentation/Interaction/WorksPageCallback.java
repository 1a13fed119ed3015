/*
 * Appends a further page of works for WorksPresenter.loadWorksFor, carrying the page number from
 * creation to appendWorkList. The page indicator shows on start and is hidden after either
 * outcome.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class WorksPageCallback extends RequestCallback{


    final WorksPresenter presenter;
    final int page;

    WorksPageCallback(WorksPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;

    }

    @Override
    public void onStart() {
        presenter.getView().showPageLoading();

    }

    @Override
    public void onSuccess() {


        WorkProfile[] profiles = presenter.getModel().getWorkProfiles();
        WorkProfile[] works = null;

        // The results are copied into a new array of the same length, so the view gets one apart
        // from the model's; zero results append an empty array.
        if(profiles.length>0){
            works = new WorkProfile[profiles.length];
            for (int i = 0; i < profiles.length; i++) {
                works[i] = profiles[i];
            }
        }else{
            works = new WorkProfile[]{};
        }

        presenter.getView().appendWorkList(works,page);


        presenter.getView().hidePageLoading();

    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        presenter.getView().hidePageLoading();
    }
}
