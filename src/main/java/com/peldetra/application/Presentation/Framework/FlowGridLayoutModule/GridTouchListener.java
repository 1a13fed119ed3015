/*
 * Sends touches on a cell view to the layout's shared gesture detector. Before dispatch it stores
 * the touched cell's block in layout.touchedBlock, so that field is already set when the
 * detector's callbacks run.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.MotionEvent;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class GridTouchListener implements View.OnTouchListener {
    final FlowGridLayout layout;

    GridTouchListener(FlowGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Cell cell = layout.getCellFromView(v);
        // getCellFromView must find a cell for this view; a null cell throws here.
        Block block = cell.block;
        layout.touchedBlock = block;
        // The detector's result becomes this listener's result, so the touch is consumed only when
        // the detector handled it.
        return layout.gestureDetector.onTouchEvent(event);
    }
}
