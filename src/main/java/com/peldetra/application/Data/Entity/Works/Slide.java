/*
 * One slide in a Presentation: ShotContent, an order number, a section id and a TextWidget.
 * GetSlide keeps only content and order, and uses GridContent as its content type.
 */
package com.peldetra.application.Data.Entity.Works;

public class Slide {
    ShotContent content;
    /**
     * Defaults to 0 and is not checked against other slides.
     */
    int order;
    String sectionId;
    TextWidget textWidget;

    public ShotContent getContent() {
        return content;
    }

    public int getOrder() {
        return order;
    }

    public String getSectionId() {
        return sectionId;
    }

    public TextWidget getTextWidget() {
        return textWidget;
    }

    public void setContent(ShotContent content) {
        this.content = content;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTextWidget(TextWidget textWidget) {
        this.textWidget = textWidget;
    }
}
