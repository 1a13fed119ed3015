/*
 * Loads one work's detail for WorksPresenter.loadWorkDetail. A cancellable progress dialog shows
 * during the request and is hidden on both outcomes. On success the work takes its new favored,
 * liked and stats values and is shown with its blocks.
 */
package com.peldetra.application.Presentation.Interaction;

import android.content.Context;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Data.api.http.ApiError;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;

class WorksDetailCallback extends RequestCallback{


    final WorksPresenter presenter;
    final WorkProfile work;

    WorksDetailCallback(WorksPresenter presenter, WorkProfile work) {
        this.presenter = presenter;
        this.work = work;
    }

    @Override
    public void onStart() {
        presenter.getView().showProgress();
        // Keeps this callback so cancelling the progress dialog cancels this request.
        presenter.getView().setCancelCallback(this);
    }

    @Override
    public void onSuccess() {
        // Hidden before the null check so the dialog closes even without blocks.
        presenter.getView().hideProgress();

        ArrayList<Block> blocks = presenter.getModel().getBlocks();
        if (blocks != null) {

            // applyDetail updates the same work object that showBlocks receives next.
            presenter.applyDetail(work, presenter.getModel().getWorkDetail());
            presenter.getView().showBlocks(blocks, work);
        }
    }

    @Override
    public void onError(Context context, ApiError apiError) {
        super.onError(context, apiError);

        presenter.getView().hideProgress();
    }
}
