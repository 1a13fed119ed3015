/*
 * Receives the delayed message posted by LoadingDialog.scheduleEnableCancel. If the dialog carried
 * in msg.obj is still showing, it becomes cancelable by the back key and by outside touch; it is
 * not dismissed. Other what codes are ignored.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import android.os.Handler;
import android.os.Message;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.DialogConstants.MessageType;

final class DialogDismissHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MessageType.DIALOG_DISMISS:
                LoadingDialog dialog = (LoadingDialog) msg.obj;
                if (dialog != null && dialog.isShowing()) {
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                }
                LoadingDialog.debugLog(LoadingDialog.TAG, false, "You delayed dismissing dialog!!!");
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
