/*
 * Removes a cell from the grid when a control inside it is tapped; the cell view is the tapped
 * view's grandparent, so the control must sit two levels below it.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.view.View;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class CellRemoveClickListener implements View.OnClickListener {
    final FlowGridLayout grid;

    CellRemoveClickListener(FlowGridLayout grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        View cellView = (View) v.getParent().getParent();
        Cell cell = grid.getCellFromView(cellView);
        grid.removeCellFromGrid(cell);
    }
}
