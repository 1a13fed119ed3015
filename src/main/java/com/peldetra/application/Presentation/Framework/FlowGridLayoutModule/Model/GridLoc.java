/*
 * Holds the mutable top-left row and column of a placed cell or a free run, and parcels them as
 * two ints.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class GridLoc implements Parcelable {
    public int rowStart; // 行起点
    public int colStart; // 列起点

    public GridLoc(int rowStart, int colStart){
        this.rowStart = rowStart;
        this.colStart = colStart;
    }


    public int getRowStart() {
        return rowStart;
    }

    public int getColStart() {
        return colStart;
    }

    // 复制构造
    public GridLoc(GridLoc obj){
        this.rowStart = obj.rowStart;
        this.colStart = obj.colStart;
    }

    /**
     * Reads in the same order that writeToParcel writes, rowStart first and then colStart;
     * changing one order without the other would swap the values.
     */
    protected GridLoc(Parcel in) {
        rowStart = in.readInt();
        colStart = in.readInt();
    }

    public static final Creator<GridLoc> CREATOR = new Creator<GridLoc>() {
        @Override
        public GridLoc createFromParcel(Parcel in) {
            return new GridLoc(in);
        }

        @Override
        public GridLoc[] newArray(int size) {
            return new GridLoc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowStart);
        dest.writeInt(colStart);
    }
}
