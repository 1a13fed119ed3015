package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Tapping this button opens the exit dialog. It does not submit the work.
 */
class WorkSubmitClickListener implements View.OnClickListener {
    final WorkActivity owner;

    @Override
    public void onClick(View view) {
        owner.showExitDialog();
    }

    WorkSubmitClickListener(WorkActivity owner) {
        this.owner = owner;
    }
}
