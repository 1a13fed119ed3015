/*
 * Removes the cell captured at construction from the work activity when tapped, so each listener
 * instance acts on exactly one cell.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class WorkCellTextConfirmListener implements View.OnClickListener {
    final WorkActivity activity;
    final Cell cell;

    @Override
    public void onClick(View view) {
        activity.removeCell(cell);
    }

    WorkCellTextConfirmListener(WorkActivity activity, Cell cell) {
        this.activity = activity;
        this.cell = cell;
    }
}
