/*
 * Summarises one work, as listed in WorksResponse, with id, title, subtitle, a GetCover, a
 * published-at string, like and favourite flags, an Author and WorkStats, and lets it cross an
 * Android Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so a field added or moved must change in both places or every later field is misread.
 */
package com.peldetra.application.Data.Entity.Works;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetra.application.Data.Entity.WorkStats;

public class WorkProfile implements Parcelable {
    String id;
    String title;
    String subtitle;
    GetCover cover;
    /**
     * Kept as a raw string, with no date parsing here.
     */
    String publishedAt;
    boolean isLiked;
    boolean isFavored;
    Author author;
    WorkStats stats;

    public WorkProfile() {
    }

    protected WorkProfile(Parcel in) {
        id = in.readString();
        title = in.readString();
        subtitle = in.readString();
        // Nested objects use their own class loaders so the Parcel can rebuild GetCover, Author
        // and WorkStats. Null values round-trip as null.
        cover = in.readParcelable(GetCover.class.getClassLoader());
        publishedAt = in.readString();
        // Booleans travel as one byte each. writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true. So isLiked true and isFavored false go out as 1
        // then 0 and return unchanged.
        isLiked = in.readByte() != 0;
        isFavored = in.readByte() != 0;
        author = in.readParcelable(Author.class.getClassLoader());
        stats = in.readParcelable(WorkStats.class.getClassLoader());
    }

    public Author getAuthor() {
        return author;
    }

    public GetCover getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public WorkStats getStats() {
        return stats;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavored() {
        return isFavored;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCover(GetCover cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFavored(boolean isFavored) {
        this.isFavored = isFavored;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setStats(WorkStats stats) {
        this.stats = stats;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android looks up this static field to rebuild WorkProfile objects and arrays from a Parcel.
     */
    public static final Creator<WorkProfile> CREATOR = new Creator<WorkProfile>() {
        @Override
        public WorkProfile createFromParcel(Parcel in) {
            return new WorkProfile(in);
        }

        @Override
        public WorkProfile[] newArray(int size) {
            return new WorkProfile[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeParcelable(cover, flags);
        dest.writeString(publishedAt);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeByte((byte) (isFavored ? 1 : 0));
        dest.writeParcelable(author, 0);
        dest.writeParcelable(stats, 0);
    }
}
