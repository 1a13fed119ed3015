/*
 * Closes the work screen on click by finishing the activity it was constructed with.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class WorkBackClickListener implements View.OnClickListener {

    final WorkActivity activity;

    WorkBackClickListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
