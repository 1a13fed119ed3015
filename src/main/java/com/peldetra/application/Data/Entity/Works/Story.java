/*
 * Groups a GetCover, a Layout and a GetShot array and is returned inside WorkDetailResponse. The
 * array is stored and returned by reference, not copied.
 */
package com.peldetra.application.Data.Entity.Works;

public class Story {
    GetCover cover;
    Layout layout;
    GetShot[] shots;

    public GetCover getCover() {
        return cover;
    }

    public Layout getLayout() {
        return layout;
    }

    public GetShot[] getShots() {
        return shots;
    }

    public void setCover(GetCover cover) {
        this.cover = cover;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setShots(GetShot[] shots) {
        this.shots = shots;
    }
}
