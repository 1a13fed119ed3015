/*
 * Forwards clicks on the editor's music button, wired in enterEditMode, to the presenter's
 * onMusicClicked through the owner's activity.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class WorkMusicClickListener implements View.OnClickListener {

    final WorkActivityViewImpl owner;

    WorkMusicClickListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
       owner.activity.presenter.onMusicClicked();
    }
}
