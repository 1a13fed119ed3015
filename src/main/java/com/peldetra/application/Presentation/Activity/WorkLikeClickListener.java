package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Likes or unlikes the current work profile through the presenter.
 */
class WorkLikeClickListener implements View.OnClickListener {

    final WorkActivityViewImpl owner;

    WorkLikeClickListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    /**
     * workProfile is read at tap time, so the listener follows a profile that is set after it was
     * attached.
     */
    @Override
    public void onClick(View v) {
        owner.activity.presenter.toggleLike(owner.activity.workProfile);
    }
}
