/*
 * Cancel listener that setCancelCallback attaches to the square screen's loading dialog. When the
 * dialog is cancelled, it calls cancel on the RequestCallback that was given to setCancelCallback.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.DialogInterface;

import com.peldetra.application.Presentation.Framework.RequestCallback;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final RequestCallback progress;
    final SquareViewImpl owner;

    DialogCancelListener(SquareViewImpl owner, RequestCallback progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        progress.cancel();
    }
}
