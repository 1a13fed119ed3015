/*
 * Opens the work's author on click by passing the author id from the activity's workProfile to
 * presenter.openAuthor. workProfile and its author must be set before any click.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class WorkAuthorClickListener implements View.OnClickListener {

    final WorkActivity activity;

    WorkAuthorClickListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.openAuthor(activity.workProfile.getAuthor().getId());
    }
}
