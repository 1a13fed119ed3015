package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.MotionEvent;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

/**
 * Records the touched cell's block on the layout, then passes the event to the shared gesture
 * detector.
 */
class GridTouchListenerAlt implements View.OnTouchListener {
    final FlowGridLayout layout;

    GridTouchListenerAlt(FlowGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Cell cell = layout.getCellFromView(v);
        Block block = cell.block;
        // Set first, so the detector's callbacks see the block for this touch.
        layout.block = block;
        return layout.gestureDetector.onTouchEvent(event);
    }
}
