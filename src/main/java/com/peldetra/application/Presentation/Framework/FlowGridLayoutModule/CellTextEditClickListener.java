/*
 * Opens the grid's text editor for the cell whose view is the grandparent of the tapped control,
 * so the control must sit exactly two levels below it.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class CellTextEditClickListener implements View.OnClickListener {
    final FlowGridLayout grid;

    CellTextEditClickListener(FlowGridLayout grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        View cellView = (View) v.getParent().getParent();
        Cell cell = grid.getCellFromView(cellView);
        grid.showTextEditor(cell);
    }
}
