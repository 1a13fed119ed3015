package com.peldetra.application.Presentation.view;

import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.RequestCallback;
import java.util.ArrayList;

/**
 * Contract of the Square screen (the community feed) as WorkDetailPresenter and its callbacks call it.
 */
public interface SquareListener {

    void appendWorkList(WorkProfile[] works, int count);

    void finishLoading();

    void hideLoading();

    void hideProgress();

    void hideWorkListLoading();

    void setRetryCallback(RequestCallback callback);

    void showBlocks(ArrayList<Block> blocks, WorkProfile work);

    void showEmpty();

    void showError(String text);

    void showLoading();

    void showProgress();

    void showWorkListLoading();

    void showWorks(WorkProfile[] works);
}
