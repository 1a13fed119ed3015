/*
 * Defers an appendBlocks call on a ScrollableFlowGridView until its next layout change, then makes
 * it once with the blocks given at construction.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

import java.util.List;

/**
 * Replays appendBlocks once the view has laid out and found its grid.
 */
class AppendBlocksOnLayout implements View.OnLayoutChangeListener {
    final ScrollableFlowGridView view;
    final List<Block> blocks;

    AppendBlocksOnLayout(ScrollableFlowGridView view, List<Block> blocks) {
        this.view = view;
        this.blocks = blocks;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first makes this one-shot; left registered, every later layout change
        // would append the same blocks again.
        view.removeOnLayoutChangeListener(this);
        view.appendBlocks(blocks);
    }
}
