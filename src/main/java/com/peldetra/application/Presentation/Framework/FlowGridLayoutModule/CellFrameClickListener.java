/*
 * Forwards a click on a cell's inner view to its FrameLayout, so the frame's own click listener
 * handles it as if the frame were tapped.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;
import android.widget.FrameLayout;

class CellFrameClickListener implements View.OnClickListener {
    final FlowGridLayout layout;
    final FrameLayout frame;

    CellFrameClickListener(FlowGridLayout layout, FrameLayout frame) {
        this.layout = layout;
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // transfer click to the frame
        frame.performClick();
    }
}
