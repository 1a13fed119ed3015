/*
 * Feeds the square screen of works. refresh loads the first page and loadMoreWorks loads the page
 * before a given id, 5 works each, into callbacks that hold this presenter. Selecting a work asks
 * for its detail, and WorkDetailCallback receives it along with the selected profile.
 * copyDetailInto then copies the favored flag, the liked flag and the stats from the detail into
 * that profile, and skips the copy when either one is null.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.SquareView;

public class SquarePresenter extends BasePresenter {
    SquareView view;
    com.peldetra.application.interaction.WorksPresenter model;

    public SquarePresenter(SquareView view) {
        this.view = view;
        model = new com.peldetra.application.interaction.WorksPresenter();
    }

    public com.peldetra.application.interaction.WorksPresenter getModel() {
        return model;
    }

    public void onWorkSelected(WorkProfile work) {
        String workId = work.getId();
        WorkDetailCallback callback = new WorkDetailCallback(this, work);
        getModel().loadWorkDetail(workId, callback);
    }

    /**
     * Writes into the given profile object rather than building a new one.
     */
    void copyDetailInto(WorkProfile profile, WorkDetailResponse response) {
        if (profile != null && response != null) {
            profile.setIsFavored(response.isFavored());
            profile.setIsLiked(response.isLiked());
            profile.setStats(response.getStats());
        }
    }

    public void loadMoreWorks(String lastId, int filterType) {
        int pageSize = 5;
        // filterType goes only to the callback; the request itself does not include it.
        getModel().loadWorksBefore(lastId, pageSize,
                new WorkPageCallback(this, filterType));
    }

    public void showLoading() {
        getView().showLoading();
    }

    protected SquareView getView() {
        return view;
    }

    public void refresh() {
        int pageSize = 5;
        getModel().loadWorks(pageSize, new WorkListCallback(this));
    }

    public void hideLoading() {
        getView().hideLoading();
    }

    public void init() {
        getView().bindViews();
    }

    /**
     * The list itself loads through the refresh layout's automatic refresh; this only updates the
     * menu button for the current login state.
     */
    public void start() {
        getView().setupMenuButton();
    }

    public void onAuthorSelected(String userId) {
        getView().openUserCenter(userId);
    }

    public void onMenuAnimationEnd() {
        getView().openPicImport();
    }
}
