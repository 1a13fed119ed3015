/*
 * Declares the Home screen operations for its presenter: loading indicators, the logged-in,
 * logged-out and login states, and an upgrade dialog. It also shows a list of works, a work page,
 * or one work's blocks, and opens the square, join, picture import and user center screens.
 * isUpgradeRecommended is the only member that returns a value.
 */
package com.peldetra.application.Presentation.view;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import java.util.ArrayList;

/**
 * Contract of the Home screen (the works feed) as HomePresenter and its callbacks call it.
 */
public interface HomeView {

    void hideLoading();

    void bindViews();

    void showUpgradeDialog();

    void setCancelCallback(RequestCallback callback);

    boolean isUpgradeRecommended();

    void showBlocks(ArrayList<Block> blocks, WorkProfile work);

    void showLoggedInState();

    void showLoggedOutState();

    void showLoginState();

    void showLoading();

    void showWorkPage(WorkProfile[] works);

    void showWorks(WorkProfile[] works);

    void openSquare();

    void openJoin();

    void openPicImport();

    void openUserCenter();
}
