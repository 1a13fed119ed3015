/*
 * Loads one work's detail for SquarePresenter. It shows a cancellable loading dialog, then on
 * success hands the model's blocks and the updated work to the view. Loading is hidden on both
 * success and error.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;

class WorkDetailCallback extends RequestCallback{

    final SquarePresenter presenter;
    final WorkProfile work;


    WorkDetailCallback(SquarePresenter presenter, WorkProfile work) {
        this.presenter = presenter;
        this.work = work;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoading();
        // Registers this callback so cancelling the loading dialog cancels this request.
        presenter.getView().setCancelCallback(this);
    }

    @Override
    public void onSuccess() {
        // Hidden first so the dialog also closes when no blocks came back.
        presenter.getView().hideLoading();

        ArrayList<Block> blocks = presenter.getModel().getBlocks();

        if (blocks != null) {

            // The detail is copied into the same work object that showBlocks then receives; with
            // null blocks neither step runs.
            presenter.copyDetailInto(work, presenter.getModel().getWorkDetail());
            presenter.getView().showBlocks(blocks, work);

        }
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        presenter.getView().hideLoading();
    }
}
