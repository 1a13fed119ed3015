package com.peldetra.application.Presentation.view;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;

/**
 * Contract for a work detail screen that shows works and their blocks and reports requests through
 * a RequestCallback.
 */
public interface WorkDetailView {
    void showWorkList(WorkProfile[] works);

    /**
     * The position argument lets the screen open at a given work instead of the first.
     */
    void appendWorkList(WorkProfile[] works, int position);

    void showEmptyView();

    void hideEmpty();

    void setRetryCallback(RequestCallback requestCallback);

    void showProgress();

    void hideProgress();

    void showBlocks(ArrayList<Block> blocks, WorkProfile work);

    void finish();

    void refresh();

    void hideListLoading();

    void hidePageLoading();

    void showPageLoading();
}
