/*
 * One shot in a Story, made of GridContent, an order number, a PicAreaInShot and a Size.
 */
package com.peldetra.application.Data.Entity.Works;

public class GetShot {
    GridContent content;
    /**
     * Nothing here sorts shots by this value, and it defaults to 0 when unset.
     */
    int order;
    PicAreaInShot picAreaInShot;
    Size size;

    public GridContent getContent() {
        return content;
    }

    public int getOrder() {
        return order;
    }

    public PicAreaInShot getPicAreaInShot() {
        return picAreaInShot;
    }

    public Size getSize() {
        return size;
    }

    public void setContent(GridContent content) {
        this.content = content;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPicAreaInShot(PicAreaInShot picAreaInShot) {
        this.picAreaInShot = picAreaInShot;
    }

    public void setSize(Size size) {
        this.size = size;
    }
}
