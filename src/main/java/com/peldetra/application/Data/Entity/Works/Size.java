/*
 * Holds how many grid rows and columns something covers; both are ints that stay 0 until set.
 */
package com.peldetra.application.Data.Entity.Works;

/**
 * Grid span of a shot.
 */
public class Size {
    int rowSpan;
    int colSpan;

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public int getColSpan() {
        return colSpan;
    }

    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }
}
