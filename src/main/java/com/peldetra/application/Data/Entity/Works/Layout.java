/*
 * Holds one column count as an int that defaults to 0 and is not range-checked.
 */
package com.peldetra.application.Data.Entity.Works;

public class Layout {
    int cols;

    public int getCols() {
        return cols;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }
}
