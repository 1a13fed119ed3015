package com.peldetra.application.holder;

/**
 * Event: delete the local draft with this work id.
 */
public class StringHolder {
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
