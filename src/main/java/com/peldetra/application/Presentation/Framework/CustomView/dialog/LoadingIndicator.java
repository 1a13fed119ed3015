/*
 * Dialog showing a NumberProgressBar, with the same stepwise cancel control as LoadingDialog
 * through IndicatorDismissHandler. setProgress may be called from any thread: each value is posted
 * as a message to ProgressUpdateHandler, which sets the bar on the thread that constructed the
 * indicator. The bar is looked up in onCreate, so progress messages must arrive only after the
 * dialog has been shown.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import static com.peldetra.application.Presentation.Framework.CustomView.dialog.DialogConstants.DISMISS_DIALOG_DELAY_TIME;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.DialogConstants.MessageType;
import com.peldetra.application.R;

public class LoadingIndicator extends Dialog {
    static final String TAG = LoadingIndicator.class.getSimpleName();
    private final IndicatorDismissHandler dismissHandler = new IndicatorDismissHandler();
    Handler progressHandler;

    NumberProgressBar progressBar;

    public LoadingIndicator(Context context) {
        super(context, R.style.CustomProgressDialog);
        // Both handlers bind to the Looper of this constructing thread, which must have one.
        progressHandler = new ProgressUpdateHandler(this);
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

    public void setProgress(int progress){

        Message message = new Message();
        // The value is boxed to an Integer in obj, and ProgressUpdateHandler unboxes it; what
        // stays 0.
        message.obj = progress;
        progressHandler.sendMessage(message);
    }

    public void enableCancel() {
        dismissHandler.removeMessages(MessageType.DIALOG_DISMISS);
        if (isShowing()) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    public void scheduleEnableCancel() {
        // The same single-pending rule as LoadingDialog applies: repeated calls keep the original
        // deadline.
        if (!dismissHandler.hasMessages(MessageType.DIALOG_DISMISS)) {
            Message message = Message.obtain(dismissHandler, MessageType.DIALOG_DISMISS, this);
            dismissHandler.sendMessageDelayed(message, DISMISS_DIALOG_DELAY_TIME);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.indicator_progress);
        progressBar = (NumberProgressBar) findViewById(R.id.progress_indicator);
    }
}
