/*
 * Request body for publishing a work: a title, a subtitle, an array of ContentSection, a
 * Presentation and a PictureStory. Every field is stored and returned by reference. The array a
 * caller passes in is the same array later read back, so changes made to it afterwards show
 * through.
 */
package com.peldetra.application.Data.Entity.RequestBody;

import com.peldetra.application.Data.Entity.Works.ContentSection;
import com.peldetra.application.Data.Entity.Works.PictureStory;
import com.peldetra.application.Data.Entity.Works.Presentation;

public class PublishContent {
    String title;
    String subtitle;
    /**
     * May be null or empty. Nothing here checks its length or the elements it holds.
     */
    ContentSection[] contentSections;
    Presentation presentation;
    PictureStory pictureStory;

    public ContentSection[] getContentSections() {
        return contentSections;
    }

    public PictureStory getPictureStory() {
        return pictureStory;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContentSections(ContentSection[] contentSections) {
        this.contentSections = contentSections;
    }

    public void setPictureStory(PictureStory pictureStory) {
        this.pictureStory = pictureStory;
    }

    public void setPresentation(Presentation presentation) {
        this.presentation = presentation;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
