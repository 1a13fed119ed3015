/*
 * Describes one work in full: its id, title and subtitle, like and favourite flags, counters in
 * WorkStats, a GetPresentation of slides and a Story of shots. Each field is set and read through
 * its own accessor. Nothing is derived or checked here, so any value a setter stores is returned
 * unchanged.
 */
package com.peldetra.application.Data.Entity.ResponseBody;

import com.peldetra.application.Data.Entity.WorkStats;
import com.peldetra.application.Data.Entity.Works.GetPresentation;
import com.peldetra.application.Data.Entity.Works.Story;

public class WorkDetailResponse {
    String id;
    /**
     * Both flags default to false until setIsFavored or setIsLiked runs. Their getters are
     * isFavored and isLiked.
     */
    boolean isFavored;
    boolean isLiked;
    /**
     * GetPresentation and Story hold GetSlide and GetShot arrays, and both of those carry
     * GridContent.
     */
    GetPresentation presentation;
    WorkStats stats;
    Story story;
    String subtitle;
    String title;

    public String getId() {
        return id;
    }

    public GetPresentation getPresentation() {
        return presentation;
    }

    public WorkStats getStats() {
        return stats;
    }

    public Story getStory() {
        return story;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavored() {
        return isFavored;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFavored(boolean isFavored) {
        this.isFavored = isFavored;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setPresentation(GetPresentation presentation) {
        this.presentation = presentation;
    }

    public void setStats(WorkStats stats) {
        this.stats = stats;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
