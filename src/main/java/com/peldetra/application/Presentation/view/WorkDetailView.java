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
    void showWorks(WorkProfile[] works);

    /**
     * The position argument lets the screen open at a given work instead of the first.
     */
    void showWorks(WorkProfile[] works, int position);

    void showEmpty();

    void hideEmpty();

    void setRequestCallback(RequestCallback requestCallback);

    void showLoading();

    void hideLoading();

    void showBlocks(ArrayList<Block> blocks, WorkProfile work);

    void finish();

    void refresh();
}
