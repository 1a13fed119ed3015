/*
 * Groups a Cover, a Layout and a Shot array. Story has the same shape but uses GetCover and
 * GetShot.
 */
package com.peldetra.application.Data.Entity.Works;

public class PictureStory {
    Cover cover;
    Layout layout;
    Shot[] shots;

    public Cover getCover() {
        return cover;
    }

    public Layout getLayout() {
        return layout;
    }

    public Shot[] getShots() {
        return shots;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setShots(Shot[] shots) {
        this.shots = shots;
    }
}
