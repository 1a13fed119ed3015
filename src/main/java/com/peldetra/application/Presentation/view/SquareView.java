/*
 * Declares the Square screen operations for its presenter. It has a main loading indicator and a
 * separate one for the work list, and can show works or append a batch of them with a count. It
 * also shows one work's blocks and opens picture import or the center of a given user id.
 */
package com.peldetra.application.Presentation.view;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import java.util.ArrayList;

/**
 * Contract of the Square screen (the community feed) as SquarePresenter and its callbacks call it.
 */
public interface SquareView {

    void appendWorkList(WorkProfile[] works, int count);

    void bindViews();

    void finishLoading();

    void hideLoading();

    void hideWorkListLoading();

    void openPicImport();

    void openUserCenter(String userId);

    void setupMenuButton();

    void setCancelCallback(RequestCallback callback);

    void showBlocks(ArrayList<Block> blocks, WorkProfile work);

    void showLoading();

    void showWorkListLoading();

    void showWorks(WorkProfile[] works);
}
