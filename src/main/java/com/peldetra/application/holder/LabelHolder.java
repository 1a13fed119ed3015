package com.peldetra.application.holder;

/**
 * Event after a publish: delete the local draft with this work id.
 */
public class LabelHolder {
    private final String value;

    public LabelHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
