package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;

import de.greenrobot.event.EventBus;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialogListener;
import com.peldetra.application.holder.StringHolder;

/**
 * Handles confirmation in the exit dialog. It passes the work id wrapped in a StringHolder to EventBus,
 * then finishes the activity.
 */
class WorkExitConfirmListener implements ConfirmDialogListener {
    final WorkActivity owner;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        EventBus.getDefault().post(new StringHolder(owner.workId));
        // This follows the same order as the confirm path: post, then markBusy, then finish.
        owner.markBusy();
        owner.finish();
    }

    WorkExitConfirmListener(WorkActivity owner) {
        this.owner = owner;
    }
}
