package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Forwards taps on the music tool to the presenter.
 */
class WorkSecondClickListener implements View.OnClickListener {

    final WorkActivityViewImpl owner;

    WorkSecondClickListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
       owner.activity.presenter.onMusicClicked();
    }
}
