package com.peldetra.application.Data.Entity.Persistence;

/**
 * A locally stored work: its id, the blocks as JSON, the first block as the cover, and its state
 * (0 for a local draft).
 */
public class Draft {
    private String id;
    /**
     * Holds the blocks as one JSON string; nothing here parses or checks it.
     */
    private String content;
    private String cover;
    /**
     * A Draft made without setState reads as 0, which is the local draft state.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
