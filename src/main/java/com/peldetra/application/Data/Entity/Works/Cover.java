/*
 * Describes a cover by a picture URL, a section id and a PicAreaInShot made of start and end
 * Locations plus a scaling percentage. PictureStory uses it, while Story uses GetCover in its
 * place.
 */
package com.peldetra.application.Data.Entity.Works;

public class Cover {
    PicAreaInShot picArea;
    String pictureUrl;
    String sectionId;

    public PicAreaInShot getPicArea() {
        return picArea;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setPicArea(PicAreaInShot picArea) {
        this.picArea = picArea;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
