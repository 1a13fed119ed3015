/*
 * Deferred task that opens the grid's text editor for the cell at a fixed index; the cell is
 * looked up only when run, so the index must still be valid then.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

class NewTextBlockRunnable implements Runnable {
    final FlowGridLayout grid;
    final int index;

    NewTextBlockRunnable(FlowGridLayout grid, int index) {
        this.grid = grid;
        this.index = index;
    }

    @Override
    public void run() {
        Cell cell = grid.cells.get(index);
        grid.showTextEditor(cell);
    }
}
