/*
 * Holds an x and a y as percentages of a picture's size and passes them through a Parcel. The
 * fields are boxed Integers, so each one can be null to mean unset, which a plain int could not
 * express.
 */
package com.peldetra.application.Data.Entity.Works;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position in percent of the picture's width and height.
 */
public class Location implements Parcelable {
    Integer xPct;
    Integer yPct;

    public Location() {}

    protected Location(Parcel in) {
        // Reads in the order writeToParcel wrote, x then y: a pair written as 50, 25 comes back as
        // x 50, y 25, while reading y first would give x 25, y 50.
        xPct = (Integer) in.readValue(Integer.class.getClassLoader());
        yPct = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(xPct);
        dest.writeValue(yPct);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getXPct() {
        return xPct;
    }

    public void setXPct(Integer xPct) {
        this.xPct = xPct;
    }

    public Integer getYPct() {
        return yPct;
    }

    public void setYPct(Integer yPct) {
        this.yPct = yPct;
    }
}
