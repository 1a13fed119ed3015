package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;

/**
 * Loads a work's detail blocks and merges the returned detail into the given WorkProfile before
 * showing it.
 */
class WorkDetailCallback extends RequestCallback{

    final SquarePresenter model;
    final WorkProfile work;


    WorkDetailCallback(SquarePresenter model, WorkProfile work) {
        this.model = model;
        this.work = work;
    }

    @Override
    public void onStart() {
        model.getView().showLoading();
        // Registers this callback so the view can rerun the same request on retry.
        model.getView().setRetryCallback(this);
    }

    @Override
    public void onSuccess() {
        // Progress is hidden before the null check so it closes even when no blocks arrive.
        model.getView().hideLoading();

        ArrayList<Block> blocks = model.getModel().getBlocks();

        if (blocks != null) {

            // Detail is copied into work before showBlocks so the view sees the updated profile.
            model.copyDetailInto(work, model.getModel().getWorkDetail());
            model.getView().showBlocks(blocks, work);

        }
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        model.getView().hideLoading();
    }
}
