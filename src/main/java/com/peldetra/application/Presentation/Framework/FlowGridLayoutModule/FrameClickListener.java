package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Forwards clicks to the given frame.
 */
class FrameClickListener implements View.OnClickListener {
    final FlowGridLayout layout;
    final FrameLayout frame;

    FrameClickListener(FlowGridLayout layout, FrameLayout frame) {
        this.layout = layout;
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // transfer click to the frame
        frame.performClick();
    }
}
