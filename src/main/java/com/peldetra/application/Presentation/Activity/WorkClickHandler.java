/*
 * Row action listener for the square's work list, set on WorkProfileAdapter by bindViews. A work
 * click passes the whole WorkProfile to presenter.onWorkSelected. An author click passes only the
 * author's id to onAuthorSelected.
 */
package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.Data.Entity.Works.Author;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.adapter.WorkActionListener;

class WorkClickHandler implements WorkActionListener {

    final SquareViewImpl owner;

    WorkClickHandler(SquareViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onWorkClick(WorkProfile work) {
        owner.activity.presenter.onWorkSelected(work);
    }

    @Override
    public void onAuthorClick(Author author) {
        // author must be non-null; its id is read without a check.
        owner.activity.presenter.onAuthorSelected(author.getId());
    }
}
