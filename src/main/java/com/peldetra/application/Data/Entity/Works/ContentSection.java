/*
 * Plain holder of six string fields describing one section of content, each null until set. Unlike
 * Author, GridContentFile and Location, it has no Parcel methods.
 */
package com.peldetra.application.Data.Entity.Works;

/**
 * Content section of a publish request.
 */
public class ContentSection {
    String id;
    String type;
    String text;
    String charStyle;
    String alignment;
    /**
     * Stored and returned only; nothing in this class derives or checks the signature.
     */
    String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCharStyle() {
        return charStyle;
    }

    public void setCharStyle(String charStyle) {
        this.charStyle = charStyle;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
