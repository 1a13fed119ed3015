package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;

import com.peldetra.application.util.Refreshable;

/**
 * Runs the callback on the confirm button; the which argument is not read, so the callback must not
 * be null.
 */
class  ResetConfirmListener implements com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialogListener {
    final ForgetPasswordViewImpl owner;
    final Refreshable callback;
    ResetConfirmListener(ForgetPasswordViewImpl owner,Refreshable callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.refresh();
    }
}
