/*
 * Appends one page of works to SquarePresenter's list. It keeps the page number it was created
 * with and passes it to appendWorkList along with the results.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.RequestCallback;

class WorkPageCallback extends RequestCallback {
    final SquarePresenter presenter;
    final int page;

    WorkPageCallback(SquarePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onStart() {
        presenter.getView().showWorkListLoading();

    }

    @Override
    public void onSuccess() {
        WorkProfile[] works = null;
        WorkProfile[] profiles = presenter.getModel().getWorkProfiles();
        // The profiles are copied into a new array of the same length, so the view gets an array
        // separate from the model's; zero profiles give an empty array.
        if(profiles.length>0){
            works = new WorkProfile[profiles.length];
            for (int i = 0; i < profiles.length; i++) {
                works[i] = profiles[i];
            }
        }else{
            works = new WorkProfile[]{};
        }

        presenter.getView().appendWorkList(works,page);
        // The indicator is hidden after appending, and also on error.
        presenter.getView().hideWorkListLoading();


    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);
        presenter.getView().hideWorkListLoading();
    }
}
