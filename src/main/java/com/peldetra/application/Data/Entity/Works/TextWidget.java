/*
 * Text placed with a color and an orientation held as strings and a Location for its position.
 * None of the strings is parsed or checked here, so any format reaches callers unchanged.
 */
package com.peldetra.application.Data.Entity.Works;

public class TextWidget {
    String color;
    Location location;
    String orientation;
    String text;

    public String getColor() {
        return color;
    }

    public Location getLocation() {
        return location;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setText(String text) {
        this.text = text;
    }
}
