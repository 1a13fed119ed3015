/*
 * One slide of a GetPresentation: a GridContent with an int order that defaults to 0 and is not
 * used for sorting here.
 */
package com.peldetra.application.Data.Entity.Works;

public class GetSlide {
    GridContent content;
    int order;

    public GridContent getContent() {
        return content;
    }

    public int getOrder() {
        return order;
    }

    public void setContent(GridContent content) {
        this.content = content;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
