/*
 * Four per-work counters (views, likes, favorites, comments) that travel between Android
 * components as a Parcelable. writeToParcel writes the ints in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two must stay in
 * step, or values land in the wrong fields.
 */
package com.peldetra.application.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkStats implements Parcelable {
    int viewTimes;
    int likeTimes;
    int favoriteTimes;
    int commentTimes;

    /**
     * Gives ordinary construction with all counters at 0, separate from the Parcel constructor.
     */
    public WorkStats() {
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public int getFavoriteTimes() {
        return favoriteTimes;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public void setFavoriteTimes(int favoriteTimes) {
        this.favoriteTimes = favoriteTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }

    /**
     * Reads view, like, favorite, comment, mirroring writeToParcel. For example, a parcel written
     * as 10, 3, 1, 2 restores viewTimes 10 and commentTimes 2.
     */
    protected WorkStats(Parcel in) {
        viewTimes = in.readInt();
        likeTimes = in.readInt();
        favoriteTimes = in.readInt();
        commentTimes = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<WorkStats> CREATOR = new Creator<WorkStats>() {
        @Override
        public WorkStats createFromParcel(Parcel in) {
            return new WorkStats(in);
        }

        @Override
        public WorkStats[] newArray(int size) {
            return new WorkStats[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewTimes);
        dest.writeInt(likeTimes);
        dest.writeInt(favoriteTimes);
        dest.writeInt(commentTimes);
    }
}
