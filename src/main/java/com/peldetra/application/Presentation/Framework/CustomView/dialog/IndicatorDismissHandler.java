/*
 * Counterpart of DialogDismissHandler for LoadingIndicator. The delayed message from
 * scheduleEnableCancel carries the indicator in msg.obj. If it is still showing, it becomes
 * cancelable by the back key and by outside touch, without being dismissed.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import android.os.Handler;
import android.os.Message;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.DialogConstants.MessageType;

final class IndicatorDismissHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MessageType.DIALOG_DISMISS:
                LoadingIndicator indicator = (LoadingIndicator) msg.obj;
                if (indicator != null && indicator.isShowing()) {
                    indicator.setCancelable(true);
                    indicator.setCanceledOnTouchOutside(true);
                }
                LoadingIndicator.debugLog(LoadingIndicator.TAG, false, "You delayed dismissing dialog!!!");
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
