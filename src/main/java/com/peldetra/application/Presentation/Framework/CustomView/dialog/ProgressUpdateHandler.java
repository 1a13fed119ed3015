/*
 * Applies progress values posted by LoadingIndicator.setProgress to its NumberProgressBar on the
 * handler's thread; progressBar is assigned in onCreate, so it must run first.
 */
package com.peldetra.application.Presentation.Framework.CustomView.dialog;

import android.os.Handler;
import android.os.Message;

class ProgressUpdateHandler extends Handler {

    final LoadingIndicator indicator;

    ProgressUpdateHandler(LoadingIndicator indicator){
        this.indicator = indicator;
    }

    @Override
    public void handleMessage(Message message){
        int value = (Integer) message.obj;
        this.indicator.progressBar.setProgress(value);
    }
}
