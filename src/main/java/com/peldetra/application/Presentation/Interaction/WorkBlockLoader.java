/*
 * Callback that loads a work's blocks for the home screen. On start it shows loading and hands
 * itself to the view as the cancel callback. On success it hides loading and reads blocks and work
 * detail from the presenter's model, then applies the detail to the profile given at construction
 * and shows the blocks. When the model holds no blocks, only loading is hidden.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;

class WorkBlockLoader extends RequestCallback {

    final HomePresenter presenter;
    final WorkProfile          profile;

    WorkBlockLoader(HomePresenter presenter, WorkProfile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
        presenter.getView().setCancelCallback(this);
    }

    @Override
    public void onSuccess() {
        presenter.getView().hideLoading();
        ArrayList<Block> blocks = presenter.getModel().getBlocks();
        if (blocks != null) {
            // The detail is applied before showBlocks, so the profile passed to the view already
            // holds it.
            presenter.applyWorkDetail(profile, presenter.getModel().getWorkDetail());
            presenter.getView().showBlocks(blocks,profile);
        }
    }

    @Override
    public void onError(Context context, ApiError error) {
        // Base error handling runs first, then loading is hidden.
        super.onError(context, error);
        presenter.getView().hideLoading();
    }

}
