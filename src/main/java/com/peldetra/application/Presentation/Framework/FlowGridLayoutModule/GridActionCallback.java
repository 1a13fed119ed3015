package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

/**
 * Callbacks the grid raises for position changes, block visibility, selection clearing and picture
 * crop state.
 */
interface GridActionCallback {

    public void onPositionChanged(int newPosition);

    public void onBlockShown(View view, Block calledBlock);

    public void onBlockHidden(View view, Block calledBlock);

    public void onClearSelection();
    
    void setIsOnPicCrop(boolean isOnPicCrop);

    void onCellSelected(int index);
}
