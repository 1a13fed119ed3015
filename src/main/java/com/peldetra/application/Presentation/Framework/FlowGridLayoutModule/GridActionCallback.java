package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

/**
 * Callbacks the grid raises for position changes, block content, visibility checks and picture
 * crop state.
 */
interface GridActionCallback {

    public void onPositionChanged(int newPosition);

    public void onBlockShown(View view, Block calledBlock);

    public void resetFrameViewContent(View view, Block calledBlock);

    public void checkVisibility();
    
    void setIsOnPicCrop(boolean isOnPicCrop);

    void onCellSelected(int index);
}
