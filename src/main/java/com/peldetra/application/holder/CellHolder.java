package com.peldetra.application.holder;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Cell;

/**
 * Event: this cell of the grid changed.
 */
public class CellHolder {
    private final Cell cell;

    /**
     * Holds the cell itself, not a copy.
     */
    public CellHolder(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }
}
