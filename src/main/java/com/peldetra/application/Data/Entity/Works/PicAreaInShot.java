/*
 * Marks a region by a start and an end Location plus an integer scaling percentage, and lets it
 * cross an Android Parcel. Fields are written as startLoc, endLoc, scalingPct and read back in
 * that same order, so the constructor and writeToParcel must change together.
 */
package com.peldetra.application.Data.Entity.Works;

import android.os.Parcel;
import android.os.Parcelable;

public class PicAreaInShot implements Parcelable {
    Location startLoc;
    Location endLoc;
    /**
     * A plain int with no range check: it is 0 when unset, and a value such as 150 is stored as
     * is.
     */
    int scalingPct;

    public PicAreaInShot() {
    }

    protected PicAreaInShot(Parcel in) {
        startLoc = in.readParcelable(Location.class.getClassLoader());
        endLoc = in.readParcelable(Location.class.getClassLoader());
        // The int is read last because writeToParcel writes it after both locations.
        scalingPct = in.readInt();
    }

    public Location getEndLoc() {
        return endLoc;
    }

    public int getScalingPct() {
        return scalingPct;
    }

    public Location getStartLoc() {
        return startLoc;
    }

    public void setEndLoc(Location endLoc) {
        this.endLoc = endLoc;
    }

    public void setScalingPct(int scalingPct) {
        this.scalingPct = scalingPct;
    }

    public void setStartLoc(Location startLoc) {
        this.startLoc = startLoc;
    }

    public static final Creator<PicAreaInShot> CREATOR = new Creator<PicAreaInShot>() {
        @Override
        public PicAreaInShot createFromParcel(Parcel in) {
            return new PicAreaInShot(in);
        }

        @Override
        public PicAreaInShot[] newArray(int size) {
            return new PicAreaInShot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startLoc, flags);
        dest.writeParcelable(endLoc, flags);
        dest.writeInt(scalingPct);
    }
}
