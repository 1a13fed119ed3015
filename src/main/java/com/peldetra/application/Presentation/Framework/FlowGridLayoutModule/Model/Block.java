/*
 * Describes one tile of a flow grid and carries it through an Android Parcel: a UUID id, its
 * column and row spans, its position index, its content and two display flags. The sized
 * constructors and resetShape clamp the spans, while the plain setters store values unchecked, so
 * only the former keep spans in range. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class Block implements Parcelable
{
    /**
     * Filled with a fresh random UUID only by the sized constructors; the no-arg constructor
     * leaves it null and the parcel constructor restores whatever was written.
     */
    public String id;//format UUID
    public int colspan;
    public int rowspan;
    public int index;
    public BlockContent blockContent;
    public boolean isOnScale;
    public boolean isFillMode;

    public static final Creator<Block> CREATOR = new Creator<Block>()
    {
        @Override
        public Block createFromParcel(Parcel in)
        {
            return new Block(in);
        }

        @Override
        public Block[] newArray(int size)
        {
            return new Block[size];
        }
    };

    public Block()
    {
    }

    public Block(int rowspan, int colspan)
    {
        init(rowspan,colspan);
    }

    public Block(int rowspan, int colspan,int index,BlockContent blockContent)
    {
        init(rowspan, colspan);
        this.index = index;
        this.blockContent = blockContent;
    }

    /**
     * Reads back in writeToParcel's order: id, colspan, rowspan, index, content, then the two
     * flags as bytes. A change to one side must be mirrored in the other, or every later field is
     * read from the wrong slot.
     */
    protected Block(Parcel in)
    {
        id = in.readString();
        colspan = in.readInt();
        rowspan = in.readInt();
        index = in.readInt();
        blockContent = in.readParcelable(BlockContent.class.getClassLoader());
        isOnScale = in.readByte() != 0;
        isFillMode = in.readByte() != 0;
    }

    private void init(int rowspan, int colspan)
    {
        // Each call makes a new id, so two blocks built with the same spans still differ by id.
        id = UUID.randomUUID().toString();
        isOnScale = false;
        this.rowspan = rowspan;
        this.colspan = colspan;

        // rowspan is at least 1, colspan is clamped to 2..6
        if (this.rowspan < 1)
        {
            this.rowspan = 1;
        }

        this.colspan = colspan;
        if (this.colspan < 2)
        {
            this.colspan = 2;
        }
        if (this.colspan > 6)
        {
            this.colspan = 6;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeInt(colspan);
        dest.writeInt(rowspan);
        dest.writeInt(index);
        // Null content is allowed, because writeParcelable writes a null marker that
        // readParcelable turns back into null.
        dest.writeParcelable(blockContent, 0);
        dest.writeByte((byte) (isOnScale ? 1 : 0));
        dest.writeByte((byte) (isFillMode ? 1 : 0));
    }

    public BlockContent getBlockContent()
    {
        return blockContent;
    }

    public int getColspan()
    {
        return colspan;
    }

    public String getId()
    {
        return id;
    }

    public int getIndex()
    {
        return index;
    }

    public int getRowspan()
    {
        return rowspan;
    }

    public boolean isFillMode() {return this.isFillMode;}

    public boolean isOnScale() {
        return isOnScale;
    }

    /**
     * Takes width as colspan and height as rowspan and applies the same clamp as init. For
     * example, resetShape(8, 0) gives colspan 6 and rowspan 1. The id, index, content and flags
     * are kept.
     */
    public void resetShape(int width,int height)
    {
        this.rowspan = height;
        this.colspan = width;
        if (this.rowspan < 1)
        {
            this.rowspan = 1;
        }

        this.colspan = width;
        if (this.colspan < 2)
        {
            this.colspan = 2;
        }
        if (this.colspan > 6)
        {
            this.colspan = 6;
        }
    }

    public void setBlockContent(BlockContent blockContent)
    {
        this.blockContent = blockContent;
    }

    /**
     * Unlike resetShape, this does not clamp, so setColspan(1) stores 1 and setColspan(9) stores
     * 9.
     */
    public void setColspan(int colspan)
    {
        this.colspan = colspan;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setIsFillMode(boolean isFillMode) {
        this.isFillMode = isFillMode;
    }

    public void setIsOnScale(boolean isOnScale) {
        this.isOnScale = isOnScale;
    }

    public void setRowspan(int rowspan)
    {
        this.rowspan = rowspan;
    }
}
