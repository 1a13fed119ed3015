/*
 * Runs the update once the user confirms. If the login check fails it stops; otherwise it posts
 * the work's blocks and a label holder, both keyed by workId, on the default EventBus, marks the
 * activity busy and asks the presenter to commit.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;

import de.greenrobot.event.EventBus;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialogListener;
import com.peldetra.application.holder.BlockSection;
import com.peldetra.application.holder.LabelHolder;

class WorkPublishConfirmListener implements ConfirmDialogListener {
    final WorkPublishClickListener owner;

    WorkPublishConfirmListener(WorkPublishClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A false login check ends the flow before anything is posted or marked busy.
        if (!owner.activity.presenter.checkLogin()) {
            return;
        }
        EventBus.getDefault().post(new BlockSection(owner.activity.workId, owner.activity.flowGridView.getBlocks()));
        EventBus.getDefault().post(new LabelHolder(owner.activity.workId));
        owner.activity.markBusy();
        owner.activity.presenter.commitUpdate();
    }
}
