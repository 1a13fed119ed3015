/*
 * Asks for confirmation before deleting a work. The dialog appears only when the activity's
 * isOwner flag is set or the presenter reports the work as editable; otherwise the click does
 * nothing. The Yes button runs WorkDeleteConfirmListener, and No has a null listener.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;

class WorkDeleteClickListener implements View.OnClickListener {

    final WorkActivity activity;

    WorkDeleteClickListener(WorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isOwner || activity.presenter.isEditable()) {
            ConfirmDialog dialog;
            dialog = new ConfirmDialog(activity);
            dialog.show();
            dialog.setTitleText(activity.getString(R.string.dialog_work_delete_title));
            dialog.setMessageText(activity.getString(R.string.dialog_work_delete_note));
            dialog.setButtons(activity.getString(R.string.common_yes),
                    new WorkDeleteConfirmListener(this), activity.getString(R.string.common_no), null);
        }
    }
}
