/*
 * Progress dialog whose cancelability is controlled in steps. disableCancel blocks the back key
 * and outside touch. scheduleEnableCancel posts one delayed message, which DialogDismissHandler
 * uses to re-enable both after the delay. enableCancel drops any pending message and re-enables
 * both at once.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import static com.peldetra.application.Presentation.Framework.CustomView.dialog.DialogConstants.DISMISS_DIALOG_DELAY_TIME;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.peldetra.application.Presentation.Framework.CustomView.dialog.DialogConstants.MessageType;
import com.peldetra.application.R;

public class LoadingDialog extends Dialog {
    static final String TAG = LoadingDialog.class.getSimpleName();
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs the dialog; construct it on a Looper thread such as the main thread.
     */
    private final DialogDismissHandler dismissHandler = new DialogDismissHandler();

    public LoadingDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
    }

    static final void debugLog(String tag, boolean debug, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public void disableCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void enableCancel() {
        dismissHandler.removeMessages(MessageType.DIALOG_DISMISS);
        if (isShowing()) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    public void scheduleEnableCancel() {
        // Only one message is pending at a time, so repeated calls do not reset or extend the 8000
        // ms delay.
        if (!dismissHandler.hasMessages(MessageType.DIALOG_DISMISS)) {
            Message message = Message.obtain(dismissHandler, MessageType.DIALOG_DISMISS, this);
            dismissHandler.sendMessageDelayed(message, DISMISS_DIALOG_DELAY_TIME);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_progress);
    }
}
