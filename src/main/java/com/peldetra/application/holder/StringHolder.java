package com.peldetra.application.holder;

/**
 * Event: delete the local draft with this work id.
 */
public class StringHolder {
    private final String workId;

    /**
     * Same payload as LabelHolder and TitleHolder; subscribers tell the events apart by class.
     */
    public StringHolder(String workId) {
        this.workId = workId;
    }

    public String getWorkId() {
        return workId;
    }
}
