/*
 * Unlike most screen contracts, this one is also read from: getBlocks, getCoverBitmap, getContext,
 * isEditMode and getWorkId hand the screen's current grid, cover, context, mode and work id back
 * to the caller.
 */
package com.peldetra.application.Presentation.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

import java.util.List;

/**
 * Contract for the work screen's block grid: the block list, edit mode, drafts, publishing and likes.
 */
public interface WorkView {
    /**
     * Shows the blocks as slides, starting at the given index.
     */
    void showBlocks(List<Block> blocks, int index);

    /**
     * addBlocks and setBlocks both take a plain block list; getBlocks reads back whatever list the
     * screen holds after them.
     */
    void addBlocks(List<Block> blocks);

    void setBlocks(List<Block> blocks);

    List<Block> getBlocks();

    void refresh();

    Bitmap getCoverBitmap();

    Context getContext();

    boolean isEditMode();

    void updateCell(Cell cell);

    String getWorkId();

    void showLoading();

    void hideLoading();

    void enterEditMode();

    void exitEditMode();

    void hideProgressDialog();

    void onDraftDeleted();

    void onUploadComplete();

    void setLikeCount(int count);

    void setLiked(boolean liked);

    /**
     * Progress arrives as a double whose scale the caller sets; setProgressHalf is a separate call
     * with no argument.
     */
    void setUploadProgress(double progress);

    void showEmptyTitle();

    void showError();

    /**
     * Like state is pushed through several calls: a processing state, then liked or unliked, with
     * setLiked and setLikeCount to set state directly.
     */
    void showLikeProcessing();

    void showLiked();

    void showLoginRequired();

    void showMessage(String text);

    void showProgressDialog();

    /**
     * Neither limit call carries the block count or the limit, so any message text must come from
     * the screen itself.
     */
    void showTooFewBlocks();

    void showTooManyBlocks();

    void showUnliked();

    void showUploadFailed();

    void initViews();

    void openUserCenter(String userId);

    void setCompleted(boolean completed);

    void openPicImport();

    void openPicImportForResult();

    void finishView();

    void showNoticeToast();

    void showIdToast();

    void setProgressHalf();

    void setPreviewClickListener();
}
