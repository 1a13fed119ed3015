package com.peldetra.application.Presentation.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

import java.util.List;

/**
 * Contract for an editable block grid that holds the block list, edit mode, scale and toolbar.
 */
public interface BlockGridView {
    void setColumns(int columns);

    void setEditable(boolean editable);

    void showGrid();

    void hideGrid();

    void clearBlocks();

    void setTitle(String title);

    /**
     * The fillType argument tells the grid how to lay out the given blocks; the other overload
     * takes no fill type.
     */
    void showBlocks(List<Block> blocks, int fillType);

    void addBlocks(List<Block> blocks);

    void setBlocks(List<Block> blocks);

    List<Block> getBlocks();

    void scrollToTop();

    void showEmpty();

    void hideEmpty();

    void showToolbar();

    void hideToolbar();

    void onCancel();

    void onSelect();

    void onMove();

    void onResize();

    void onDone();

    void onSave();

    void setScale(double scale);

    void onDelete();

    void refresh();

    Bitmap getBitmap();

    Context getContext();

    boolean isEditMode();

    void updateCell(Cell cell);

    String getTitle();

    void showLoading();

    void hideLoading();

    void enterEditMode();

    void exitEditMode();

    void hideProgressDialog();

    void onDraftDeleted();

    void onUploadComplete();

    void setLikeCount(int count);

    void setLiked(boolean enabled);

    void setUploadProgress(double progress);

    void showEmptyTitle();

    void showError();

    void showLikeProcessing();

    void showLiked();

    void showLoginRequired();

    void showMessage(String text);

    void showProgressDialog();

    void showTooFewBlocks();

    void showTooManyBlocks();

    void showUnliked();

    void showUploadFailed();
}
