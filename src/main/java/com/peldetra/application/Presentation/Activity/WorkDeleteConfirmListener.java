/*
 * Confirm handler for the delete dialog. It ignores the dialog and button arguments and asks the
 * presenter to delete the draft with the activity's workId, reached through the click listener
 * that built it.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialogListener;

class WorkDeleteConfirmListener implements ConfirmDialogListener {
    final WorkDeleteClickListener owner;

    WorkDeleteConfirmListener(WorkDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.presenter.deleteDraft(owner.activity.workId);
    }
}
