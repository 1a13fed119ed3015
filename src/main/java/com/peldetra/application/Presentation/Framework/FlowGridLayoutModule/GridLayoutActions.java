/*
 * Collects in one contract the calls for refreshing the layout, previewing and placing dragged
 * cells, relayouting, removing and reloading single cells, reading grid size and span limits,
 * auto-scrolling, and crop and selection state. Code can then depend on the contract rather than
 * on a concrete layout class.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

import java.util.List;

/**
 * Operations a grid layout gives to its cells and gesture listeners.
 */
public interface GridLayoutActions {
    void refresh();
    void showDropPreview(int pointX, int pointY, int fromIndex, List<Cell> cellList);
    void clearPreview();
    void removeCell(Cell cell);
    void placeCell(Cell cell);
    void relayoutCell(Cell cell);
    void setCellDragging(Cell cell);
    List<Cell> getCandidateCells(int blockIndex);
    void setTransformMenuVisibility(boolean isVisible);
    View findViewAt(int index);
    int getGridWidth();
    int getGridPadding();
    int getBlockMinRowSpan();
    int getBlockMaxRowSpan();
    int getBlockMinColSpan();
    int getBlockMaxColSpan();
    void autoScroll(int scrollMoveY);
    public void setIsOnPicCrop(boolean isOnPicCrop);
    void reloadCellContent(Cell cell);
    void onCellSelected(int index);
}
