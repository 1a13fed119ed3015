/*
 * Accepts a picture edit. On click it passes the cell to activity.removeCell, leaving whatever
 * content the edit wrote into the cell's block.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class WorkCellPicConfirmListener implements View.OnClickListener {

    final WorkActivity activity;
    final Cell cell;

    WorkCellPicConfirmListener(WorkActivity activity, Cell cell) {
        this.activity = activity;
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        activity.removeCell(cell);
    }
}
