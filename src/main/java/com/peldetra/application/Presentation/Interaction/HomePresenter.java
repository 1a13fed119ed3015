/*
 * Connects the home screen's HomeView to WorkListManager. Work lists load with the argument 5,
 * either unfiltered through HomeWorkListCallback or filtered by work id. Both callbacks read the
 * resulting profiles back from this presenter's model. Work details go through WorkBlockLoader,
 * and applyWorkDetail copies the favored, liked and stats fields from a detail response onto the
 * profile. The other methods forward clicks and state changes straight to the view.
 */
package com.peldetra.application.Presentation.Interaction;

import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.BasePresenter;
import com.peldetra.application.Presentation.view.HomeView;
import com.peldetra.application.interaction.WorkInteraction;
import com.peldetra.application.interaction.WorkListManager;

public class HomePresenter extends BasePresenter {
    HomeView view;
    WorkListManager model;

    public HomePresenter(HomeView view) {
        this.view = view;
        this.model = new WorkListManager();
    }

    public WorkListManager getModel() {
        return model;
    }

    protected HomeView getView() {
        return view;
    }

    public void showLoggedInState() {
        getView().showLoggedInState();
    }

    public void showLoggedOutState() {
        getView().showLoggedOutState();
    }

    public void showLoginState() {
        getView().showLoginState();
    }

    public void showLoading() {
        getView().showLoading();
    }

    public void hideLoading() {
        getView().hideLoading();
    }

    public void loadWorkById(String workId) {
        // Results arrive in HomeWorkPageCallback, which uses showWorkPage instead of showWorks.
        getModel().loadWorksFiltered(workId, 5, new HomeWorkPageCallback(this));
    }

    public void loadWorkList() {
        getModel().loadWorks(5, new HomeWorkListCallback(this));
    }

    public void checkUpgrade() {
        if (getView().isUpgradeRecommended()) {
            getView().showUpgradeDialog();
        }
    }

    public void bindViews() {
        getView().bindViews();
    }

    void applyWorkDetail(WorkProfile workProfile, WorkDetailResponse res) {
        // Does nothing when either argument is null, so a missing response leaves the profile as
        // it was.
        if (workProfile != null && res != null) {
            workProfile.setIsFavored(res.isFavored());
            workProfile.setIsLiked(res.isLiked());
            workProfile.setStats(res.getStats());
        }
    }

    public void loadWork(WorkProfile profile) {
        String workId = profile.getId();
        WorkBlockLoader workBlockLoader = new WorkBlockLoader(this, profile);
        getModel().loadWorkDetail(workId, workBlockLoader);
    }

    public void onContentLayoutClick() {
        getView().openSquare();
    }

    public void onUserCenterClick() {
        getView().openUserCenter();
    }

    public void onJoinClick() {
        getView().openJoin();
    }

    public void onPicImportClick() {
        getView().openPicImport();
    }

    public void likeWork(WorkProfile profile) {
        // Uses a new WorkInteraction rather than this presenter's model, and WorkLikeCallback gets
        // only the profile, not the presenter.
        new WorkInteraction().like(profile.getId(), new WorkLikeCallback(profile));
    }
}
