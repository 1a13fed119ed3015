/*
 * On each single tap, selects the block the grid last stored in touchedBlock, then returns the
 * base result (false by default), so the tap is not reported as consumed.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FlowGridLayout grid;

    TapGestureListener(FlowGridLayout grid) {
        super();
        this.grid = grid;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        grid.selectBlock(grid.touchedBlock);
        return super.onSingleTapUp(e);
    }
}
