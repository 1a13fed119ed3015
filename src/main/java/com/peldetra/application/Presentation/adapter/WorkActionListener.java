package com.peldetra.application.Presentation.adapter;

import com.peldetra.application.Data.Entity.Works.Author;
import com.peldetra.application.Data.Entity.Works.WorkProfile;

/**
 * Taps on a row of WorkProfileAdapter: the work itself or its author.
 */
public interface WorkActionListener {

    void onWorkClick(WorkProfile work);

    /**
     * Called only when the work has an author; otherwise the avatar tap is dropped.
     */
    void onAuthorClick(Author author);
}
