/*
 * Holds a point as x and y percentages, either of which may be null, and supports parcelling and
 * copying.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model;

import android.os.Parcel;
import android.os.Parcelable;

// 一个依照百分比的位置
public class Loc implements Parcelable,Cloneable{
    Integer xPct;
    Integer yPct;

    public Loc(){}

    protected Loc(Parcel in) {
        // readValue and writeValue carry a type marker, so a null field survives the round trip;
        // the read order must match writeToParcel, x first.
        xPct = (Integer) in.readValue(Integer.class.getClassLoader());
        yPct = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Object clone(){
        Object o = null;
        try{
            // Object.clone copies the two Integer references, and since Integer is immutable, the
            // copy stays independent. The catch branch returns null, but it is not reached because
            // the class implements Cloneable.
            o = (Loc)super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }

        return o;
    }
    public static final Creator<Loc> CREATOR = new Creator<Loc>() {
        @Override
        public Loc createFromParcel(Parcel in) {
            return new Loc(in);
        }

        @Override
        public Loc[] newArray(int size) {
            return new Loc[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(xPct);
        dest.writeValue(yPct);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getXPct() {
        return xPct;
    }

    public Integer getYPct() {
        return yPct;
    }

    public void setXPct(Integer xPct) {
        this.xPct = xPct;
    }

    public void setYPct(Integer yPct) {
        this.yPct = yPct;
    }
}
