/*
 * Starts updating a work after confirmation. Only when the presenter reports the work as both
 * editable and changed does it show a dialog, whose OK button runs WorkPublishConfirmListener and
 * whose Cancel button has no listener. In every other case the click does nothing.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;

class WorkPublishClickListener implements View.OnClickListener {

    final WorkActivity activity;

    WorkPublishClickListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.presenter.isEditable()) {
            if(activity.presenter.hasChanges()) {
                ConfirmDialog update = new ConfirmDialog(activity);
                update.show();
                update.setTitleText(activity.getString(R.string.dialog_work_update_title));
                update.setMessageText(activity.getString(R.string.dialog_work_update_note));
                update.setButtons(activity.getString(R.string.common_ok),
                        new WorkPublishConfirmListener(this), activity.getString(R.string.common_cancel), null);
            }
        }
    }
}
