/*
 * Serves the work detail screen. Each load method passes a new callback to the shared work list
 * model, and the callback reads the model's results back through getModel and shows them through
 * getView.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.interaction.WorkListPresenter;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import com.peldetra.application.Presentation.view.WorkDetailView;

public class WorksPresenter extends BasePresenter{


    WorkDetailView view ;


    WorkListPresenter model;
    public WorksPresenter(WorkDetailView view) {
        this.view = view;
        this.model = new WorkListPresenter();
    }

    public WorkListPresenter getModel() {
        return this.model;
    }

    public void loadWorkDetail(WorkProfile profile) {

        String workId = profile.getId();
        RequestCallback callback = new WorksDetailCallback(this, profile);

        getModel().loadWorkDetail(workId, callback);
    }

    /**
     * Copies favored, liked and stats from the detail onto the profile in place; if either is
     * null, nothing changes.
     */
    void applyDetail(WorkProfile profile, WorkDetailResponse detail) {

        if (profile != null && detail != null) {

            profile.setIsFavored(detail.isFavored());
            profile.setIsLiked(detail.isLiked());
            profile.setStats(detail.getStats());
        }
    }

    public void loadWorkList(String myName) {

        // Requests the first 6 works for the given name.
        getModel().loadWorks( myName, 6, new WorksListCallback(this));
    }

    /**
     * Passes lastWorkId and the same size of 6, and hands page to WorksPageCallback so
     * appendWorkList knows which page arrived.
     */
    public void loadWorksFor(String myName, String lastWorkId, int page) {

        getModel().loadWorksBefore(myName, lastWorkId, 6,
                new WorksPageCallback(this, page));
    }

    public void showEmpty() {
        getView().showEmptyView();
    }


    protected WorkDetailView getView() {
        return this.view;
    }
}
