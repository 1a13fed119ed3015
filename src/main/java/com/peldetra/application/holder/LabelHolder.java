package com.peldetra.application.holder;

/**
 * Event after a publish: delete the local draft with this work id.
 */
public class LabelHolder {
    private final String workId;

    /**
     * Same payload as StringHolder; the class alone marks a deletion after a publish.
     */
    public LabelHolder(String workId) {
        this.workId = workId;
    }

    public String getWorkId() {
        return workId;
    }
}
