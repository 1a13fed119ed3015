/*
 * Holds an author's id and avatar URL and makes them Parcelable so they can be passed through a
 * Parcel. writeToParcel and the Parcel constructor have to handle the fields in the same order, id
 * then URL.
 */
package com.peldetra.application.Data.Entity.Works;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Author of a work.
 */
public class Author implements Parcelable {
    String id;
    String commonAvatarUrl;

    public Author() {}

    protected Author(Parcel in) {
        // Reads back in the order writeToParcel wrote, id first and then the avatar URL; changing
        // the order on one side only would swap the two values. readValue returns null where null
        // was written.
        id = (String) in.readValue(String.class.getClassLoader());
        commonAvatarUrl = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(commonAvatarUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommonAvatarUrl() {
        return commonAvatarUrl;
    }

    public void setCommonAvatarUrl(String commonAvatarUrl) {
        this.commonAvatarUrl = commonAvatarUrl;
    }
}
