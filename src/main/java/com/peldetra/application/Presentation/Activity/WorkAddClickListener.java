/*
 * Forwards clicks on the editor's camera button, wired in enterEditMode, to the presenter's
 * onAddClicked through the owner's activity.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class WorkAddClickListener implements View.OnClickListener {

    final WorkActivityViewImpl owner;

    WorkAddClickListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.presenter.onAddClicked();
    }
}
