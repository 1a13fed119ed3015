/*
 * Leaves the grid for the full-screen pager when a block is selected in preview mode. It loads the
 * preview list at the block's index, sets slide mode, shows the pager, pauses the grid's videos
 * and starts the pager's enter animation.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Presentation.Framework.AnimationUtils;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.OnBlockEventListener;

import java.util.List;

class WorkGridPreviewListener implements OnBlockEventListener {

    final WorkActivityViewImpl owner;

    WorkGridPreviewListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onBlockSelected(Block block) {
        final List<Block> blocks = owner.activity.flowGridView.getBlocks();
        if (blocks != null && blocks.size() > 0) {
            owner.activity.showPreviewList(blocks, block.index);
        }
        // These steps run even for an empty grid, in which case the pager opens without a new
        // preview list.
        owner.activity.isSlideMode = true;
        owner.activity.pager.setVisibility(View.VISIBLE);
        owner.activity.flowGridView.pauseActiveVideos();
        AnimationUtils.createEnterAnimator((Object) owner.activity.pager, 500).start();
    }
}
