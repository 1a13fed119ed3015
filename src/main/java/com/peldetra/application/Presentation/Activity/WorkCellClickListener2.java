package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

/**
 * Closes the cell editor without changing the content.
 */
class WorkCellClickListener2 implements View.OnClickListener {

    final WorkActivity activity;
    final Cell cell;

    WorkCellClickListener2(WorkActivity activity, Cell cell) {
        this.activity = activity;
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        activity.removeCell(cell);
    }
}
