/*
 * Wraps one URL string and makes it Parcelable; the Parcel constructor reads back the single value
 * that writeToParcel wrote.
 */
package com.peldetra.application.Data.Entity.Works;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * File (body, cover or opening) of a content item, by its URL.
 */
public class GridContentFile implements Parcelable {
    String url;

    public GridContentFile() {}

    protected GridContentFile(Parcel in) {
        // readValue returns null when null was written, so an unset url comes back as null instead
        // of failing.
        url = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<GridContentFile> CREATOR = new Creator<GridContentFile>() {
        @Override
        public GridContentFile createFromParcel(Parcel in) {
            return new GridContentFile(in);
        }

        @Override
        public GridContentFile[] newArray(int size) {
            return new GridContentFile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
