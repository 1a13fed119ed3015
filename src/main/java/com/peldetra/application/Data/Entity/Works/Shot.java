/*
 * One shot of a PictureStory, holding ShotContent, an order number, a PicAreaInShot, a section id
 * and a Size. Unlike GetShot, it carries a sectionId and uses ShotContent in place of GridContent.
 */
package com.peldetra.application.Data.Entity.Works;

public class Shot {
    ShotContent content;
    /**
     * Defaults to 0, and nothing here sorts or checks it.
     */
    int order;
    PicAreaInShot picAreaInShot;
    String sectionId;
    Size size;

    public ShotContent getContent() {
        return content;
    }

    public int getOrder() {
        return order;
    }

    public PicAreaInShot getPicAreaInShot() {
        return picAreaInShot;
    }

    public String getSectionId() {
        return sectionId;
    }

    public Size getSize() {
        return size;
    }

    public void setContent(ShotContent content) {
        this.content = content;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPicAreaInShot(PicAreaInShot picAreaInShot) {
        this.picAreaInShot = picAreaInShot;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSize(Size size) {
        this.size = size;
    }
}
