/*
 * Describes one grid item by id, type, text, char style, alignment and three optional
 * GridContentFile references for body, cover and opening, and lets it cross an Android Parcel.
 * writeToParcel and the Parcel constructor share one order: id, type, bodyFile, coverFile,
 * openingFile, text, charStyle, alignment. Any field added or moved must change in both places at
 * the same point, or every later field is read from the wrong position.
 */
package com.peldetra.application.Data.Entity.Works;

import android.os.Parcel;
import android.os.Parcelable;

public class GridContent implements Parcelable {
    String id;
    /**
     * type and the other string fields are free text, and no value set here is checked.
     */
    String type;
    GridContentFile bodyFile;
    GridContentFile coverFile;
    GridContentFile openingFile;
    String text;
    String charStyle;
    String alignment;

    public GridContent() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. Strings and nested files come
     * back null where null was written.
     */
    protected GridContent(Parcel in) {
        id = in.readString();
        type = in.readString();
        // The GridContentFile class loader lets the Parcel rebuild each nested file object.
        bodyFile = in.readParcelable(GridContentFile.class.getClassLoader());
        coverFile = in.readParcelable(GridContentFile.class.getClassLoader());
        openingFile = in.readParcelable(GridContentFile.class.getClassLoader());
        text = in.readString();
        charStyle = in.readString();
        alignment = in.readString();
    }

    public String getAlignment() {
        return alignment;
    }

    public GridContentFile getBodyFile() {
        return bodyFile;
    }

    public String getCharStyle() {
        return charStyle;
    }

    public GridContentFile getCoverFile() {
        return coverFile;
    }

    public String getId() {
        return id;
    }

    public GridContentFile getOpeningFile() {
        return openingFile;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setBodyFile(GridContentFile bodyFile) {
        this.bodyFile = bodyFile;
    }

    public void setCharStyle(String charStyle) {
        this.charStyle = charStyle;
    }

    public void setCoverFile(GridContentFile coverFile) {
        this.coverFile = coverFile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpeningFile(GridContentFile openingFile) {
        this.openingFile = openingFile;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Android looks up this static field to rebuild GridContent objects and arrays from a Parcel.
     */
    public static final Creator<GridContent> CREATOR = new Creator<GridContent>() {
        @Override
        public GridContent createFromParcel(Parcel in) {
            return new GridContent(in);
        }

        @Override
        public GridContent[] newArray(int size) {
            return new GridContent[size];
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
        dest.writeString(type);
        dest.writeParcelable(bodyFile, 0);
        dest.writeParcelable(coverFile, 0);
        dest.writeParcelable(openingFile, 0);
        dest.writeString(text);
        dest.writeString(charStyle);
        dest.writeString(alignment);
    }
}
