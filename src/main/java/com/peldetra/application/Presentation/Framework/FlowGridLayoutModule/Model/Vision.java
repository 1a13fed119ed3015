/*
 * Pairs a start Loc and an end Loc describing a moving visual focus, with parcel support and a
 * clone that does not share Loc objects.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 这个数据结构用来描述视觉焦点的移动
 * 1.起点视觉焦点位置，以百分比表示
 * 2.终点视觉焦点位置，以百分比表示
 */

public class Vision implements Parcelable,Cloneable {
    Loc startLoc;
    Loc endLoc;

    public Vision(){}

    protected Vision(Parcel in) {
        // Rebuilds each Loc using Loc's class loader; the order must match writeToParcel, with
        // start first.
        startLoc = in.readParcelable(Loc.class.getClassLoader());
        endLoc = in.readParcelable(Loc.class.getClassLoader());
    }

    @Override
    public Object clone(){
        Object obj = null;
        try{
            // Object.clone alone would share the Loc objects, so each one is replaced with its own
            // clone and nulls stay null; editing a clone's Loc then leaves the original unchanged.
            obj = super.clone();// 浅复制
            ((Vision)obj).startLoc = startLoc == null ? null : (Loc)startLoc.clone();
            ((Vision)obj).endLoc = endLoc == null ? null : (Loc)endLoc.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }

        return obj;
    }
    public static final Creator<Vision> CREATOR = new Creator<Vision>() {
        @Override
        public Vision createFromParcel(Parcel in) {
            return new Vision(in);
        }

        @Override
        public Vision[] newArray(int size) {
            return new Vision[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Loc getEndLoc() {
        return endLoc;
    }

    public Loc getStartLoc() {
        return startLoc;
    }

    public void setEndLoc(Loc endLoc) {
        this.endLoc = endLoc;
    }

    public void setStartLoc(Loc startLoc) {
        this.startLoc = startLoc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and writes a marker that readParcelable turns back into
        // null, so either Loc may be unset.
        dest.writeParcelable(startLoc,0);
        dest.writeParcelable(endLoc,0);
    }
}
