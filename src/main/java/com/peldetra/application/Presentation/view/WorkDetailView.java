/*
 * Declares what a screen listing works and showing one work's blocks receives: a first page,
 * further pages, an empty state, a cancel callback, and separate progress calls for the request,
 * the list and the page.
 */
package com.peldetra.application.Presentation.view;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;

import java.util.ArrayList;

public interface WorkDetailView {
    void showWorkList(WorkProfile[] works);

    /**
     * Appends a further page; total is the count reported with it.
     */
    void appendWorkList(WorkProfile[] works, int total);

    void showEmptyView();

    void setCancelCallback(RequestCallback requestCallback);

    void showProgress();

    void hideProgress();

    void showBlocks(ArrayList<Block> blocks, WorkProfile work);

    void hideListLoading();

    void showPageLoading();

    void hidePageLoading();
}
