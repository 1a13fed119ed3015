/*
 * Holds what a grid block shows and moves it through a Parcel: a text, picture or video content
 * string with its path kind, title, subtitle, brief and opening text, plus a vision region.
 * Instances are made through assemble(), which returns a Builder whose asPic, asText or asVideo
 * start a typed builder with the content type preset. Each typed builder's build passes to
 * RootBuilder.build, which fills in defaults and calls the package-private constructor.
 * visionContentDescription is never set by the builders; it arrives only through its setter or a
 * parcel.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockContent implements Parcelable
{
    public static final Creator<BlockContent> CREATOR = new Creator<BlockContent>()
    {
        @Override
        public BlockContent createFromParcel(Parcel in)
        {
            return new BlockContent(in);
        }

        @Override
        public BlockContent[] newArray(int size)
        {
            return new BlockContent[size];
        }
    };
    public String content;
    public ContentType contentType;
    public PathType pathType;
    public Vision vision;
    public VisionContentDescription visionContentDescription;
    public String brief;
    public String opening;
    public boolean needParsePicArea;
    public String title;
    public String subtitle;

    public BlockContent()
    {
    }

    /**
     * Must read in writeToParcel's order: five strings, path type, content type, vision,
     * description, then the flag. Enums travel as ordinals, with -1 meaning null, so both sides
     * must agree on the order of the enum constants.
     */
    protected BlockContent(Parcel in)
    {
        content = in.readString();
        brief = in.readString();
        opening = in.readString();
        title = in.readString();
        subtitle = in.readString();
        int tmpPathType = in.readInt();
        // For example, 1 decodes to LOCAL_PATH, 0 to URL_PATH and -1 to null.
        this.pathType = tmpPathType == -1 ? null : PathType.values()[tmpPathType];
        int tmpContentType = in.readInt();
        this.contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
        vision = in.readParcelable(Vision.class.getClassLoader());
        visionContentDescription = in.readParcelable(VisionContentDescription.class.getClassLoader());
        needParsePicArea = in.readByte() != 0;
    }

    /**
     * Takes no visionContentDescription, so every object built through the builders has that field
     * null.
     */
    BlockContent(String content, String title, String subtitle, String brief, String opening, Vision vision, PathType pathType, ContentType contentType, boolean needParsePicArea)
    {
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.brief = brief;
        this.opening = opening;
        this.vision = vision;
        this.pathType = pathType;
        this.contentType = contentType;
        this.needParsePicArea = needParsePicArea;
    }

    /**
     * Start of building: call asPic(), asText() or asVideo() and chain their setters. Calling
     * build() directly on the returned Builder gives content with a null content type.
     */
    public static Builder assemble()
    {
        return new Builder();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(content);
        dest.writeString(brief);
        dest.writeString(opening);
        dest.writeString(title);
        dest.writeString(subtitle);
        // Null enums are written as -1, which the check in the parcel constructor turns back into
        // null.
        dest.writeInt(this.pathType == null ? -1 : this.pathType.ordinal());
        dest.writeInt(this.contentType == null ? -1 : this.contentType.ordinal());
        dest.writeParcelable(vision, 0);
        dest.writeParcelable(visionContentDescription, 0);
        dest.writeByte((byte) (needParsePicArea ? 1 : 0));
    }

    public String getBrief()
    {
        return brief;
    }

    public String getContent()
    {
        return content;
    }

    public ContentType getContentType()
    {
        return contentType;
    }

    public String getOpening()
    {
        return opening;
    }

    public PathType getPathType()
    {
        return pathType;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getTitle()
    {
        return title;
    }

    public Vision getVision()
    {
        return vision;
    }

    public VisionContentDescription getVisionContentDescription()
    {
        return visionContentDescription;
    }

    public boolean isNeedParsePicArea()
    {
        return needParsePicArea;
    }

    public void setBrief(String brief)
    {
        this.brief = brief;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setContentType(ContentType contentType)
    {
        this.contentType = contentType;
    }

    public void setNeedParsePicArea(boolean needParsePicArea)
    {
        this.needParsePicArea = needParsePicArea;
    }

    public void setOpening(String opening)
    {
        this.opening = opening;
    }

    public void setPathType(PathType pathType)
    {
        this.pathType = pathType;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setVision(Vision vision)
    {
        this.vision = vision;
    }

    public void setVisionContentDescription(VisionContentDescription visionContentDescription)
    {
        this.visionContentDescription = visionContentDescription;
    }

    public enum ContentType
    {
        PIC, TEXT, VIDEO
    }

    public enum PathType
    {
        URL_PATH, LOCAL_PATH
    }

    /**
     * Only chooses the builder. Each as* call returns a new typed builder that starts empty apart
     * from its preset content type.
     */
    public static class Builder extends RootBuilder
    {
        public PicBlockBuilder asPic()
        {
            return new PicBlockBuilder();
        }

        public TextBlockBuilder asText()
        {
            return new TextBlockBuilder();
        }

        public VideoBlockBuilder asVideo()
        {
            return new VideoBlockBuilder();
        }

        @Override
        public BlockContent build()
        {
            return super.build();
        }
    }

    /**
     * Presets contentType to PIC. The constructor is package-private, so code outside this package
     * reaches it through assemble().asPic().
     */
    public static class PicBlockBuilder extends RootBuilder
    {
        PicBlockBuilder()
        {
            super.contentType = BlockContent.ContentType.PIC;
        }

        @Override
        public BlockContent build()
        {
            return super.build();
        }

        // A picture area is parsed only when all vision coordinates are set (not -1)
        public PicBlockBuilder needParsePicArea()
        {
            // The check reads the vision already set, so call setVision first. If this runs before
            // setVision, the flag is set to false, and a later setVision does not change it
            // because build keeps the non-null flag.
            if (this.vision == null)
            {
                this.needParsePicArea = false;
                return this;
            }

            // For example, a vision whose end x is -1 fails this test and leaves the flag false,
            // even when the other three coordinates are set.
            if ((this.vision.getStartLoc().getXPct() == -1) || (this.vision.getStartLoc().getYPct() == -1) || (this.vision.getEndLoc().getXPct() == -1) || (this.vision.getEndLoc().getYPct() == -1))
            {
                this.needParsePicArea = false;
                return this;
            }

            this.needParsePicArea = true;
            return this;
        }

        /**
         * Replaces all four values at once. Passing null for brief or opening clears any value set
         * earlier.
         */
        public PicBlockBuilder setContent(String content, String brief, String opening, PathType pathType)
        {
            this.pathType = pathType;
            this.content = content;
            this.brief = brief;
            this.opening = opening;
            return this;
        }

        public PicBlockBuilder setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
            return this;
        }

        public PicBlockBuilder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public PicBlockBuilder setVision(com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Vision vision)
        {
            this.vision = vision;
            return this;
        }
    }

    /**
     * Holds the shared state that the typed builders in this file assign directly.
     * needParsePicArea is a boxed Boolean, so "never set" (null) stays distinct from false until
     * build fills it in.
     */
    public static abstract class RootBuilder
    {
        String content;
        ContentType contentType;
        PathType pathType;
        Vision vision;
        String brief;
        String opening;
        Boolean needParsePicArea;
        String title;
        String subtitle;

        // Unset vision gets start and end locations of -1
        private void ensureSaneDefaults()
        {
            if (contentType == null)
            {
                this.contentType = null;
            }

            if (pathType == null)
            {
                this.pathType = null;
            }

            if (content == null)
            {
                this.content = null;
            }

            // With no vision, the builder creates one whose corners are all -1, the same mark
            // needParsePicArea treats as unset. Built content therefore always carries a non-null
            // vision.
            if (vision == null)
            {
                this.vision = new Vision();
                Loc startLoc = new Loc();
                startLoc.setXPct(-1);
                startLoc.setYPct(-1);
                Loc endLoc = new Loc();
                endLoc.setXPct(-1);
                endLoc.setYPct(-1);
                vision.setStartLoc(startLoc);
                vision.setEndLoc(endLoc);
            }

            if (brief == null)
            {
                brief = null;
            }

            if (opening == null)
            {
                opening = null;
            }

            if (title == null)
            {
                title = null;
            }

            if (subtitle == null)
            {
                subtitle = null;
            }

            // Defaults the flag to false when needParsePicArea() was never called. This also stops
            // the unboxing into the constructor's boolean parameter in build from throwing.
            if (needParsePicArea == null)
            {
                needParsePicArea = false;
            }
        }

        /**
         * A second build on the same builder reuses its fields, so both results share one Vision
         * instance, including the default one made on the first call.
         */
        protected BlockContent build()
        {
            ensureSaneDefaults();

            return new BlockContent(content, title, subtitle, brief, opening, vision, pathType, contentType, needParsePicArea);
        }
    }

    /**
     * Presets contentType to TEXT and offers no setters for path type, title, subtitle or vision,
     * so its content gets a null path type and the default vision with all corners at -1.
     */
    public static class TextBlockBuilder extends RootBuilder
    {
        TextBlockBuilder()
        {
            super.contentType = BlockContent.ContentType.TEXT;
        }

        @Override
        public BlockContent build()
        {
            return super.build();
        }

        public TextBlockBuilder setContent(String content, String brief, String opening)
        {
            this.content = content;
            this.brief = brief;
            this.opening = opening;
            return this;
        }
    }

    /**
     * Works like PicBlockBuilder but presets contentType to VIDEO. Its needParsePicArea follows
     * the same rule and needs the same call order.
     */
    public static class VideoBlockBuilder extends RootBuilder
    {
        VideoBlockBuilder()
        {
            super.contentType = BlockContent.ContentType.VIDEO;
        }

        @Override
        public BlockContent build()
        {
            return super.build();
        }

        public VideoBlockBuilder needParsePicArea()
        {
            // As in the picture builder, call this after setVision, or the flag stays false.
            if (this.vision == null)
            {
                this.needParsePicArea = false;
                return this;
            }

            if ((this.vision.getStartLoc().getXPct() == -1) || (this.vision.getStartLoc().getYPct() == -1) || (this.vision.getEndLoc().getXPct() == -1) || (this.vision.getEndLoc().getYPct() == -1))
            {
                this.needParsePicArea = false;
                return this;
            }

            this.needParsePicArea = true;
            return this;
        }

        /**
         * Replaces content, brief, opening and path type together; nulls overwrite earlier values.
         */
        public VideoBlockBuilder setContent(String content, String brief, String opening, PathType pathType)
        {
            this.pathType = pathType;
            this.content = content;
            this.brief = brief;
            this.opening = opening;
            return this;
        }

        public VideoBlockBuilder setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
            return this;
        }

        public VideoBlockBuilder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public VideoBlockBuilder setVision(Vision vision)
        {
            this.vision = vision;
            return this;
        }
    }
}
