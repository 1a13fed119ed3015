/*
 * Pairs a GridContent with a PicAreaInShot and lets the pair cross an Android Parcel.
 * writeToParcel writes content and then picArea, and the Parcel constructor reads them back in
 * that order, so the two must change together.
 */
package com.peldetra.application.Data.Entity.Works;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCover implements Parcelable {
    GridContent content;
    PicAreaInShot picArea;

    public GetCover() {
    }

    protected GetCover(Parcel in) {
        // Each class loader lets the Parcel rebuild that nested type; a null that was written
        // comes back as null.
        content = in.readParcelable(GridContent.class.getClassLoader());
        picArea = in.readParcelable(PicAreaInShot.class.getClassLoader());
    }

    public GridContent getContent() {
        return content;
    }

    public PicAreaInShot getPicArea() {
        return picArea;
    }

    /**
     * Android looks up this static field to rebuild GetCover objects and arrays from a Parcel.
     */
    public static final Creator<GetCover> CREATOR = new Creator<GetCover>() {
        @Override
        public GetCover createFromParcel(Parcel in) {
            return new GetCover(in);
        }

        @Override
        public GetCover[] newArray(int size) {
            return new GetCover[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(content, flags);
        dest.writeParcelable(picArea, flags);
    }

    public void setContent(GridContent content) {
        this.content = content;
    }

    public void setPicArea(PicAreaInShot picArea) {
        this.picArea = picArea;
    }
}
