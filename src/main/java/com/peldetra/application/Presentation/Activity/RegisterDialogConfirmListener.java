/*
 * Runs the caller's Refreshable when the bind dialog's OK button is pressed. Which button and
 * which dialog are not checked, since only OK is given this listener.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialogListener;
import com.peldetra.application.util.Refreshable;

class RegisterDialogConfirmListener implements ConfirmDialogListener {
    final Refreshable callback;
    final RegisterActivityView view;

    RegisterDialogConfirmListener(RegisterActivityView view, Refreshable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.refresh();
    }
}
