/*
 * Shows the options popup built in initViews, passing the clicked view and a callback that turns
 * the popup's two options into share calls.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class WorkMoreClickListener implements View.OnClickListener {

    final WorkActivity activity;

    WorkMoreClickListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.optionsPopup.show(v, new WorkMoreMenuCallback(this));
    }
}
