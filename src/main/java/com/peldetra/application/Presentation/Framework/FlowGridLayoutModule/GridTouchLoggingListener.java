/*
 * Works the same as the plain touch listener: it records the touched cell's block in
 * layout.touchedBlock and hands the event to the layout's gesture detector.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class GridTouchLoggingListener implements View.OnTouchListener {
    final FlowGridLayout layout;

    GridTouchLoggingListener(FlowGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch first writes a verbose log line under the "touchOrder" tag.
        Log.v("touchOrder", "FlowGridLayout");
        Cell cell = layout.getCellFromView(v);
        Block block = cell.block;
        layout.touchedBlock = block;
        return layout.gestureDetector.onTouchEvent(event);
    }
}
