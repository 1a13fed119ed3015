package com.peldetra.application.holder;

/**
 * Event: open the local draft with this work id in the editor.
 */
public class TitleHolder {
    private final String workId;

    /**
     * Carries only the id; the draft is looked up by whoever handles the event.
     */
    public TitleHolder(String workId) {
        this.workId = workId;
    }

    public String getWorkId() {
        return workId;
    }
}
