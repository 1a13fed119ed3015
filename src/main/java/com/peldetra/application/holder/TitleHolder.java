package com.peldetra.application.holder;

/**
 * Event: open the local draft with this work id in the editor.
 */
public class TitleHolder {
    private final String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
