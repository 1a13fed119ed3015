/*
 * Describes a picture to display: where its center should sit, as X and Y ratios of the page, and
 * what share of the page area it should cover. The three values are plain floats, with parcel
 * support and copying.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 这个数据结构用来描述视觉焦点的内容
 * 1.显示图片中心点的位置
 * 2.显示图片占据页面的大小比例
 */
public class VisionContentDescription implements Parcelable,Cloneable{
    public float displayPicCenterXRatio;   // 需要显示的图片中心点在X轴的百分比
    public float displayPicCenterYRatio;   // 显示图片中心点在Y轴的百分比
    public float displayPicSizeRatio;    // 显示图片大小占display页面大小应该占据的面积比

    /**
     * Leaves all three ratios at 0.
     */
    public VisionContentDescription(){

    }

    public VisionContentDescription(float displayPicCenterXRatio,float displayPicCenterYRatio,float displayPicSizeRatio){
        this.displayPicCenterXRatio = displayPicCenterXRatio;
        this.displayPicCenterYRatio = displayPicCenterYRatio;
        this.displayPicSizeRatio = displayPicSizeRatio;
    }

    /**
     * Reads the three floats in the order writeToParcel writes them (X, then Y, then size); both
     * methods must change together, or the values land in the wrong fields.
     */
    protected VisionContentDescription(Parcel in) {
        displayPicCenterXRatio = in.readFloat();
        displayPicCenterYRatio = in.readFloat();
        displayPicSizeRatio = in.readFloat();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel, so it must keep the name
     * CREATOR and be public.
     */
    public static final Creator<VisionContentDescription> CREATOR = new Creator<VisionContentDescription>() {
        @Override
        public VisionContentDescription createFromParcel(Parcel in) {
            return new VisionContentDescription(in);
        }

        @Override
        public VisionContentDescription[] newArray(int size) {
            return new VisionContentDescription[size];
        }
    };

    public Object clone(){
        Object o = null;
        try{
            // A shallow copy is complete here because every field is a primitive float. The method
            // returns null only if cloning fails, which implementing Cloneable prevents.
            o = super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getDisplayPicCenterXRatio() {
        return displayPicCenterXRatio;
    }

    public float getDisplayPicCenterYRatio() {
        return displayPicCenterYRatio;
    }

    public float getDisplayPicSizeRatio() {
        return displayPicSizeRatio;
    }

    /**
     * No range check is made; any float, including values outside 0 to 1, is stored as given.
     */
    public void setDisplayPicCenterXRatio(float displayPicCenterXRatio) {
        this.displayPicCenterXRatio = displayPicCenterXRatio;
    }

    public void setDisplayPicCenterYRatio(float displayPicCenterYRatio) {
        this.displayPicCenterYRatio = displayPicCenterYRatio;
    }

    public void setDisplayPicSizeRatio(float displayPicSizeRatio) {
        this.displayPicSizeRatio = displayPicSizeRatio;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(displayPicCenterXRatio);
        dest.writeFloat(displayPicCenterYRatio);
        dest.writeFloat(displayPicSizeRatio);
    }
}
