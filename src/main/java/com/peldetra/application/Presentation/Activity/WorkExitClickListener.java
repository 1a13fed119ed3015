/*
 * Opens the work activity's exit dialog on tap instead of leaving the screen directly.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class WorkExitClickListener implements View.OnClickListener {
    final WorkActivity owner;

    @Override
    public void onClick(View view) {
        owner.showExitDialog();
    }

    WorkExitClickListener(WorkActivity owner) {
        this.owner = owner;
    }
}
